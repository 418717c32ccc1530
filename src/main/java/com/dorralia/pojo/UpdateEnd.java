/*
 * Immutable result of an update check: a result type plus optional current and latest version
 * strings, which the shorter constructors leave null.
 */
package com.dorralia.pojo;

public class UpdateEnd {
    private final ResultType type;
    private final String currentVersion, latestVersion;

    public UpdateEnd(ResultType type) { this(type, null, null); }
    public UpdateEnd(ResultType type, String currentVersion) { this(type, currentVersion, null); }
    public UpdateEnd(ResultType type, String currentVersion, String latestVersion) {
        this.type = type;
        this.currentVersion = currentVersion;
        this.latestVersion = latestVersion;
    }

    public ResultType getType() { return type; }
    public String getCurrentVersion() { return currentVersion; }
    public String getLatestVersion() { return latestVersion; }

    /**
     * The four outcomes a check can report; which version fields are filled depends on the
     * constructor used.
     */
    public static enum ResultType {
        INVALID_PLUGIN, NOT_INSTALLED, OUT_OF_DATE, UP_TO_DATE;
    }

}
