package com.sensetime.card;

/**
 * 识别器初始化失败
 */
public class RecognizerInitFailException extends Exception {
}
