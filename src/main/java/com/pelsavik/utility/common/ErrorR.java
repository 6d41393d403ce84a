package com.pelsavik.utility.common;

/**
 * Error details of a request: the HTTP status (-1 when no response arrived) and the content,
 * which is the error body text of an HTTP error, the failure message when no response arrived,
 * and "" otherwise.
 */
public class ErrorR {
    private final int code;
    private final String content;

    public ErrorR(int code, String content) {
        this.code = code;
        this.content = content == null ? "" : content;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ErrorR{code=" + code + ", content=" + content + "}";
    }
}
