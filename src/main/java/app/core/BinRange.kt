/*
 * Value types for card range data; as data classes, ranges with equal fields are equal and hash
 * alike.
 */
package app.core

/**
 * A card number range and the brand, pan length and country of the cards in it.
 */
data class BinRange(
    val bounds: BinBounds,
    val panLength: Int,
    val brand: CardKind,
    val country: String?,
) : ApiModel

data class BinBounds(val low: String, val high: String)
