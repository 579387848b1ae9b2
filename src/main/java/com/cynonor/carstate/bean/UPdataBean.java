/*
 * Read-only holder for the latest release data: a numeric version code, display name, download
 * address, notes and the forced flag. Text getters give "" when a field is missing, and the int
 * and the flag default to 0 and false.
 */
package com.cynonor.carstate.bean;

/**
 * The latest app version (AppVersionInfo/Get). VersionCode may arrive as a string; Gson reads it
 * as an int.
 */
public class UPdataBean {

    private int VersionCode;
    private String VersionName;
    private String FileUrl;
    private String UpdateDescription;
    private boolean ForcedUpdate;

    public int getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName == null ? "" : VersionName;
    }

    public String getFileUrl() {
        return FileUrl == null ? "" : FileUrl;
    }

    public String getUpdateDescription() {
        return UpdateDescription == null ? "" : UpdateDescription;
    }

    public boolean isForcedUpdate() {
        return ForcedUpdate;
    }
}
