/*
 * Adds one field, sdk, to the base scan screen that holds the camera and torch state.
 */
package com.pelrofen.idcardscan.sdk;

import com.pelrofen.idcardscan.sdk.key.ISBaseScanActivity;
import com.pelrofen.idcardscan.sdk.key.SDK;

/**
 * 身份证扫描界面：识别引擎 sdk 由 InitTask 按授权码初始化，授权失败时界面带错误码结束。
 */
public class ISCardScanActivity extends ISBaseScanActivity {

    SDK sdk;
}
