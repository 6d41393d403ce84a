package com.vn.syderia.bean;

/**
 * A forum thread as created by DialogUtils.showDialogAddThread and listed by ListThreadAdapter.
 * Times are epoch milliseconds as strings.
 */
public class ThreadInfo {
    private String thread_id = "";
    private String subject = "";
    private String description = "";
    private String created_by = "";
    private String created_by_name = "";
    private String created_time = "";
    private String modified_time = "";

    public ThreadInfo() {
    }

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_by_name() {
        return created_by_name;
    }

    public void setCreated_by_name(String created_by_name) {
        this.created_by_name = created_by_name;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getModified_time() {
        return modified_time;
    }

    public void setModified_time(String modified_time) {
        this.modified_time = modified_time;
    }
}
