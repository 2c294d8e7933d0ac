/*
 * Parses a binary server response into public fields. The layout is a 2-byte type, a 4-byte error
 * code, a 4-byte content length with that many content bytes, then a 4-byte file length with that
 * many file bytes. Each non-empty section is decrypted and unzipped through
 * ParserUtils.decryptWithoutBase64, using the salt-based info key. mError becomes 1 on short
 * input, a type mismatch, or any copy failure. doParseringNavi instead decrypts the whole body
 * with the fixed navi key.
 */
package zct.hsgd.winbase.parser;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.utils.UtilsCrypto;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 负责数据的解析.
 */

public class ResponseImpl {

    /**
     * 14 = 2 + 4 + 4 + 4, the size of a response whose content and file lengths are both zero.
     */
    private static final int MIN_LENGTH = 14;
    private static final int TYPE_LEN = 2;

    private static final int ERROR_LEN = 4;
    private static final int CONTENT_LEN = 4;
    private static final int FILE_LEN = 4;
    private NaviHelper m_naviHepler = NaviHelper.getInstance(WinBase.getApplicationContext());
    public int mType;
    public int mError;
    public byte[] mBType = new byte[TYPE_LEN];
    public byte[] mBError = new byte[ERROR_LEN];
    public byte[] mBContentLength = new byte[CONTENT_LEN];
    public byte[] mBContent;
    public byte[] mBFileLength = new byte[FILE_LEN];
    public byte[] mBFile;
    public int mContentLength = 0;
    public String mContent = null;
    public int mFileLength = 0;
    public String mFile = null;

    @Override
    public String toString() {
        return new StringBuffer().append("type: ").append(mType).append("\n")
                .append("error: ").append(mError).append("\n")
                .append("ContentLength: ").append(mContentLength).append("\n")
                .append("Content: ").append(mContent).append("\n")
                .append("FileLength: ").append(mFileLength).append("\n")
                .append("File: ").append(mFile).append("\n")
                .toString();
    }

    /**
     * No framing here: the whole body is one cipher block under the salt-independent navi key.
     */
    public void doParseringNavi(byte[] content) {
        mContent = ParserUtils.decryptWithoutBase64(content, ParserUtils.getNaviKey());
    }

    /**
     * Example: a content length of 20 puts content at bytes 10–29, the file length at 30–33 and
     * the file from byte 34.
     */
    public void doParsering(byte[] info, int type) {
        int length = info.length;

        int offset = 0;

        if (length < MIN_LENGTH) {

            WinLog.t("the minium length of response is 8, but here only get " + length);
            mError = 1;
            return;
        }

        byte[] infoKey = ParserUtils.getInfoKey(m_naviHepler.getSalt());

        try {
            System.arraycopy(info, offset, mBType, 0, TYPE_LEN);
            offset += TYPE_LEN;
            mType = UtilsCrypto.byteToShort(mBType);

            // On a mismatch, mType keeps the value read, and nothing after it is parsed.
            if (mType != type) {
                mError = 1;
                return;
            }

            System.arraycopy(info, offset, mBError, 0, ERROR_LEN);
            offset += ERROR_LEN;
            mError = UtilsCrypto.byteToInt(mBError);

            System.arraycopy(info, offset, mBContentLength, 0, CONTENT_LEN);
            offset += CONTENT_LEN;
            mContentLength = UtilsCrypto.byteToInt(mBContentLength);

            // A zero length leaves mContent null. A declared length past the end, or a negative
            // one, makes the copy or allocation throw, and the catch sets mError to 1.
            if (mContentLength != 0) {
                mBContent = new byte[mContentLength];
                System.arraycopy(info, offset, mBContent, 0, mContentLength);
                offset += mContentLength;

                // A failed decrypt leaves mContent null while mError keeps the server's code.
                mContent = ParserUtils.decryptWithoutBase64(mBContent, infoKey);
            }

            System.arraycopy(info, offset, mBFileLength, 0, FILE_LEN);
            offset += FILE_LEN;
            mFileLength = UtilsCrypto.byteToInt(mBFileLength);

            if (mFileLength != 0) {
                mBFile = new byte[mFileLength];
                System.arraycopy(info, offset, mBFile, 0, mFileLength);
                offset += mFileLength;

                mFile = ParserUtils.decryptWithoutBase64(mBFile, infoKey);
            }

        } catch (Exception e) {
            WinLog.e(e);
            mError = 1;
            return;
        }

    }
}
