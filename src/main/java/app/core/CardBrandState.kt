package app.core

/**
 * The card field's brand state: the brand choice made among the card's brands.
 */
class CardBrandState(val brandChoice: BrandChoice) {

    /** selected gives the brand chosen now, or null. */
    class BrandChoice(val selected: () -> BrandOption?)
}
