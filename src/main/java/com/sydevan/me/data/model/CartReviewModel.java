/*
 * Carries a progress flag, an integer error and whether the review came from the cart. The
 * constructor sets all three, and each can be changed afterwards.
 */
package com.sydevan.me.data.model;

public class CartReviewModel {

    /**
     * A boxed Boolean, unlike the other flag, so it can be null, and unboxing a null getProgress()
     * into a boolean throws NullPointerException.
     */
    Boolean progress;
    int error;
    boolean isReviewFromCart;

    public CartReviewModel(Boolean progress, int error, boolean isReviewFromCart) {
        this.progress = progress;
        this.error = error;
        this.isReviewFromCart = isReviewFromCart;
    }

    public int getError() {
        return error;
    }

    public Boolean getProgress() {
        return progress;
    }

    public boolean isReviewFromCart() {
        return isReviewFromCart;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setProgress(Boolean progress) {
        this.progress = progress;
    }

    public void setReviewFromCart(boolean reviewFromCart) {
        isReviewFromCart = reviewFromCart;
    }
}
