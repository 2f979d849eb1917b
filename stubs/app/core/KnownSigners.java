// Stand-in for Play services' list of known signer certificates; loads them from the data file app/core/known_signers.txt (src/main/resources).
package app.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public final class KnownSigners {
    public static final SignatureCert[] certs = load();

    private static SignatureCert[] load() {
        List<SignatureCert> list = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                KnownSigners.class.getResourceAsStream("known_signers.txt"), StandardCharsets.US_ASCII))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    list.add(new RawSignatureCert(Base64.getDecoder().decode(line)));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return list.toArray(new SignatureCert[0]);
    }
}
