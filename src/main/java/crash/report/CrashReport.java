/*
 * Holds the details of one crash: when it happened and when it was uploaded, its product, version
 * and build id, and its minidump. Each field starts null and is set one at a time through a
 * setter, and only the minidump can be read back.
 */
package crash.report;

import minidump.MinidumpFile;

import java.util.Date;

public class CrashReport {

    private Date timestamp;
    private String product;
    private String version;
    private String buildId;
    private Date uploadTime;
    private MinidumpFile minidump;

    public MinidumpFile getMinidump() {
        return minidump;
    }

    public void setUploadTime(Date uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setMinidump(MinidumpFile minidump) {
        this.minidump = minidump;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
