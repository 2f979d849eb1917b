/*
 * The request is typed Object; each implementation decides what it accepts.
 */
package app.core;

/**
 * Uploads one backend request and gives the backend's answer.
 */
public interface RequestUploader {
    BackendResponse uploadRequest(Object request);
}
