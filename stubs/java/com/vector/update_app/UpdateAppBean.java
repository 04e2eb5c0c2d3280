// Stand-in for update_app's UpdateAppBean (not served on Maven Central): what an update check found.
package com.vector.update_app;

public class UpdateAppBean {
    private String update;
    private String new_version;
    private String apk_file_url;
    private String update_log;
    private boolean constraint;

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.new_version = newVersion;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apk_file_url = apkFileUrl;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.update_log = updateLog;
        return this;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    /** "Yes" means a newer version exists. */
    public boolean isUpdate() {
        return "Yes".equals(update);
    }

    public String getNewVersion() {
        return new_version;
    }

    public String getUpdateLog() {
        return update_log;
    }

    public boolean isConstraint() {
        return constraint;
    }
}
