/*
 * Body of a feedback request holding the message and an optional contact.
 */
package cn.vellavex.net.http.retrofit.req;

import com.google.gson.Gson;

public class FeedbackReq {
    private String message;
    private String contact;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    @Override
    public String toString() {
        // A field left null is left out of the JSON.
        return new Gson().toJson(this);
    }
}
