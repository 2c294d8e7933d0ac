/*
 * Builds 4x4 column-major texture transform matrices for drawing video frames, and computes how
 * large a frame should be drawn inside a display. applyRotation and createAspectMatrix each build
 * a matrix that acts around the texture centre (0.5, 0.5) by passing it through centerTranslation.
 * applyRotation also combines its matrix with a caller's matrix through multiplyMatrices.
 * computeScaledSize is independent of the matrices and turns a ScalingType into a fraction of the
 * frame that must stay visible.
 */
package com.netease.nrtc.video.gl;

import android.graphics.Point;
import android.opengl.Matrix;

import com.netease.nrtc.base.annotation.Keep;

public final class GlCommon {

    @Keep
    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }

    /**
     * Visible-fraction factor used for SCALE_ASPECT_BALANCED; FIT uses 1.0 and FILL uses 0.0.
     */
    private static float balancedRatio = 9.0f / 16.0f;

    /**
     * Rotates about the z axis (0, 0, 1) around the texture centre and returns textureMatrix ×
     * rotation, so the rotation is applied to texture coordinates before textureMatrix.
     */
    public static float[] applyRotation(float[] textureMatrix, float rotationDegree) {
        float[] rotationMatrix = new float[16];
        Matrix.setRotateM(rotationMatrix, 0, rotationDegree, 0, 0, 1);
        centerTranslation(rotationMatrix);
        return multiplyMatrices(textureMatrix, rotationMatrix);
    }

    /**
     * Writes into a fresh 16-element array, so neither input is overwritten; both inputs need at
     * least 16 elements.
     */
    public static float[] multiplyMatrices(float[] textureMatrix, float[] rotationMatrix) {
        float[] resultMatrix = new float[16];
        Matrix.multiplyMM(resultMatrix, 0, textureMatrix, 0, rotationMatrix, 0);
        return resultMatrix;
    }

    public static float[] createAspectMatrix(boolean renderHorizontalFlip, float displayAspectRatio, float frameAspectRatio) {
        float scaleX, scaleY;
        // Shrinks the axis along which the frame is relatively shorter. Example: display 1.0 and
        // frame 16/9 ≈ 1.778 give scaleY = 0.5625 and scaleX = 1. Display 16/9 and frame 1.0 give
        // scaleX = 0.5625.
        if (frameAspectRatio > displayAspectRatio) {
            scaleY = displayAspectRatio / frameAspectRatio;
            scaleX = 1f;
        } else {
            scaleX = frameAspectRatio / displayAspectRatio;
            scaleY = 1f;
        }

        // A negative x scale, once centred, mirrors coordinates about x = 0.5.
        if (renderHorizontalFlip) {
            scaleX = -scaleX;
        }

        float[] aspectRatioMatrix = new float[16];
        Matrix.setIdentityM(aspectRatioMatrix, 0);
        Matrix.scaleM(aspectRatioMatrix, 0, scaleX, scaleY, 1);
        centerTranslation(aspectRatioMatrix);
        return aspectRatioMatrix;
    }

    // Moves the transform so that it operates around the texture center (0.5, 0.5).
    private static void centerTranslation(float[] resultMatrix) {
        // Indices 12 and 13 hold the translation. It subtracts where the linear part sends (0.5,
        // 0.5) and adds 0.5 back. Example: x scale 0.5 gives m[12] = 0 − 0.25 + 0.5 = 0.25, so x =
        // 0.5 maps to 0.5·0.5 + 0.25 = 0.5.
        resultMatrix[12] -= (resultMatrix[0] + resultMatrix[4]) * 0.5f;
        resultMatrix[13] -= (resultMatrix[1] + resultMatrix[5]) * 0.5f;
        resultMatrix[12] += 0.5f;
        resultMatrix[13] += 0.5f;
    }

    public static Point computeScaledSize(ScalingType scalingType, float frameAspect, int displayWidth, int displayHeight) {
        final float ratio;
        switch (scalingType) {
            case SCALE_ASPECT_FIT:
                ratio = 1.0f;
                break;
            case SCALE_ASPECT_FILL:
                ratio = 0.0f;
                break;
            case SCALE_ASPECT_BALANCED:
                ratio = balancedRatio;
                break;
            default:
                throw new IllegalArgumentException();
        }
        // FILL, or an unknown frame aspect of 0, uses the whole display.
        if (ratio == 0.0f || frameAspect == 0.0f) {
            return new Point(displayWidth, displayHeight);
        }
        // Each side is capped at the display size. Example: display 1080×1920 and aspect 16/9 with
        // FIT give min(1080, 3413) × min(1920, 608) = 1080×608. BALANCED (ratio 0.5625) gives
        // 1080×1080.
        int frameScaledWidth = Math.min(displayWidth, Math.round(displayHeight / ratio * frameAspect));
        int frameScaledHeight = Math.min(displayHeight, Math.round(displayWidth / ratio / frameAspect));
        return new Point(frameScaledWidth, frameScaledHeight);
    }
}
