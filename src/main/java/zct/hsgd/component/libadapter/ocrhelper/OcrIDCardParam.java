package zct.hsgd.component.libadapter.ocrhelper;

/**
 * What an id card recognition needs: the photo file and whether it shows the front side
 * (the side with the photo) or the back side (the side with the issuing authority).
 */
public class OcrIDCardParam {
    private String mFilePath;
    private boolean mFront = true;

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public boolean isFront() {
        return mFront;
    }

    public void setFront(boolean front) {
        mFront = front;
    }
}
