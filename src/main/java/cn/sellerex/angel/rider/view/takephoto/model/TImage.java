package cn.sellerex.angel.rider.view.takephoto.model;

import java.io.Serializable;

/**
 * One picked or taken photo, passed between screens in an ArrayList under "photo_value". Until a
 * compressed copy is made, the compressed path is the original file.
 */
public class TImage implements Serializable {

    private String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
        this.compressPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
