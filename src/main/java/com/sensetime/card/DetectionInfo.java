/*
 * Per-edge alignment flags; OverlayView draws an edge thicker while its flag is true.
 */
package com.sensetime.card;

/**
 * 检测到的卡片边缘：每条边是否已对准取景框
 */
class DetectionInfo {
    boolean topEdge;
    boolean bottomEdge;
    boolean leftEdge;
    boolean rightEdge;
}
