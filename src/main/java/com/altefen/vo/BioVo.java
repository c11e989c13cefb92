/*
 * A mutable String holder whose fields stay null until set; ModelsTest expects an unknown bid to
 * give such a holder, not null.
 */
package com.altefen.vo;

/**
 * Holds one biography row: bdetail is the text, bof the person it is about.
 */
public class BioVo {

    String bid;
    String bdetail;
    String bof;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBdetail() {
        return bdetail;
    }

    public void setBdetail(String bdetail) {
        this.bdetail = bdetail;
    }

    public String getBof() {
        return bof;
    }

    public void setBof(String bof) {
        this.bof = bof;
    }
}
