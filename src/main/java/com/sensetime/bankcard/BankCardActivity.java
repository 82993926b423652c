package com.sensetime.bankcard;

import com.sensetime.card.CardActivity;

/**
 * 银行卡扫描识别界面
 */
public abstract class BankCardActivity extends CardActivity {
}
