/*
 * Holds the four string fields of one item returned by QuotesModel.getQuotesByCid. Quotes uses
 * getQdetail as a page's text and getQby as its title.
 */
package com.altefen.vo;

public class QuoteVo {

    String qid;
    String qby;
    String qdetail;

    String cid;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public QuoteVo() {
    }

    public QuoteVo(String qid, String qby, String qdetail, String cid) {
        this.qid = qid;
        this.qby = qby;
        this.qdetail = qdetail;
        this.cid = cid;
    }

    public String getQid() {


        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getQdetail() {
        return qdetail;
    }

    public void setQdetail(String qdetail) {
        this.qdetail = qdetail;
    }

    public String getQby() {
        return qby;
    }

    public void setQby(String qby) {
        this.qby = qby;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
