package com.symetor.ccbnetpay.platform;

/** Lets the pay tests make the bank pay stand-in answer paid (it answers unpaid otherwise). */
public final class BankAnswers {
    private BankAnswers() {
    }

    public static void paid(boolean paid) {
        Platform.answersPaid = paid;
    }
}
