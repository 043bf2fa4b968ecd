package com.torlevex.api.db.entity.rating;

/**
 * Row of t_rating_feedback: per order id, whether the rating (1) and the feedback (1) are done.
 */
public class RatingFeedback {

    private String id;
    private int feedback;
    private int rating;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFeedback() {
        return feedback;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
