/*
 * Mutable bean pairing a support question with its reply and a user id, all as strings;
 * MysupportAdapter displays the first two.
 */
package com.evlario.zayedevents.zayedapp.myevent;

public class SupportModel {
    String question, reply, userid;


    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
