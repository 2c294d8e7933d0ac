/*
 * Gson model whose only content is a nested levelVO object carrying an integer level; getLevelVO
 * returns null when that key is absent, and getLevel returns 0 when level is missing.
 */
package zct.hsgd.component.protocol.winretailsr.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrowRewardVO {
    @Expose
    @SerializedName("levelVO")
    private GrowLevelVO mLevelVO;

    public GrowLevelVO getLevelVO() {
        return mLevelVO;
    }

    public static class GrowLevelVO {
        @Expose
        @SerializedName("level")
        private int mLevel;

        public int getLevel() {
            return mLevel;
        }
    }
}
