package com.pelvitec.movie.commonres.entity;

/**
 * A notice the server returns with a sign-up, to be shown after it; the app marks whether the
 * user joined through the universal promotion.
 */
public class ResgisterShowq {
    private String title;
    private String content;
    private boolean universalPromotion;

    public boolean isUniversalPromotion() {
        return universalPromotion;
    }

    public void setUniversalPromotion(boolean universalPromotion) {
        this.universalPromotion = universalPromotion;
    }
}
