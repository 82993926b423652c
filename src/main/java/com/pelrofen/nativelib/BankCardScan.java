/*
 * Declares the Java side of a native bank-card recognizer: the native library is loaded when the
 * class initializes, static native entry points take raw pixel buffers, and a Result holder is
 * filled by those calls and then queried by the caller. Result stores up to 32 recognized lines in
 * parallel arrays indexed by slot, with a type code, text, an x,y,w,h box and an eight-value
 * corner quad per slot. Getters find the first slot whose type equals a fixed item code and read
 * its entries, turning boxes into Rects and copying corner quads, which are reordered when the
 * stored rotation is 180.
 */
package com.pelrofen.nativelib;

import android.content.Context;
import android.graphics.Rect;

import java.util.Arrays;

public class BankCardScan{
	static {
		// Runs once when the class is initialized, so the library is bound before any native
		// method here can be invoked; if it cannot be found, the JVM throws UnsatisfiedLinkError
		// and the class cannot be used.
		System.loadLibrary("BankCardScanSDK");
	}

	// 识别结果类型
	static final public int CCR_TYPE_UNKNOWN = 0; // 无效结果
	static final public int CCR_TYPE_CREDIT_CARD = 1; // 信用卡
	static final public int CCR_TYPE_DEBIT_CARD = 2; // 借记卡
	static final public int CCR_TYPE_QUASI_CREDIT_CARD = 3; // 准贷记卡

	// 卡的种类
	static final public int CCR_CARD_TYPE_UNKNOWN = 0;
	static final public int CCR_CARD_TYPE_VISA = 4;
	static final public int CCR_CARD_TYPE_MASTER = 5;
	static final public int CCR_CARD_TYPE_MAESTRO = 6;
	static final public int CCR_CARD_TYPE_AMEX = 7;
	static final public int CCR_CARD_TYPE_DINERS = 8;
	static final public int CCR_CARD_TYPE_DISCOVER = 9;
	static final public int CCR_CARD_TYPE_JCB = 10;
	static final public int CCR_CARD_TYPE_CHINA_UNIONPAY = 11;

	public static class Result {
		/**
		 * The item codes are instance finals assigned here rather than static constants, so every
		 * Result carries the same four codes that the getters compare against lineType entries.
		 */
		public Result() {
			ITEM_EXPIRE_DATA = 8;
			ITEM_CREDITCARD_NUMBER = 40;
			ITEM_CREDITCARD_VALID_THRU = 41;
			ITEM_CREDITCARD_HOLDER_NAME = 42;
		}

		public static final int MAX_LINE_IN_CARD = 32;
		public static final int MAX_CHAR_IN_LINE_CARD = 240;

		public int type = 0;
		public String cardType = null;
		public String cardInsId = null;
		public String cardInsName = null;
		public int bankCardType;

		public int linesNum = 0;
		public int[] lineType = new int[MAX_LINE_IN_CARD];
		public String[] lineTypeStr = new String[MAX_LINE_IN_CARD];
		public String[] lineText = new String[MAX_LINE_IN_CARD];
		public byte[] textMark = new byte[MAX_LINE_IN_CARD];
		/**
		 * Slot i occupies indices 4i to 4i+3, so slot 2 reads linePos[8] to linePos[11].
		 */
		public int[] linePos = new int[MAX_LINE_IN_CARD * 4]; // x,y,w,h
		/**
		 * Slot i occupies indices 8i to 8i+7, one x,y pair per corner in the order listed.
		 */
		public int[] lineOriginalPos = new int[MAX_LINE_IN_CARD * 8]; // x_lt,
																		// y_lt,
																		// x_rt,
																		// y_rt,
																		// x_lb,
																		// y_lb,
																		// x_rb,
																		// y_rb
		public int[] successFlag = new int[MAX_LINE_IN_CARD * 8];

		public byte[] processedImage = null;
		public int newWidth;
		public int newHeight;
		/**
		 * Only the exact value 180 changes any getter's output, because rotate180 checks for it
		 * before reordering a corner quad.
		 */
		public int rotateAngle = 0;

		final int ITEM_EXPIRE_DATA;
		final int ITEM_CREDITCARD_NUMBER;
		final int ITEM_CREDITCARD_VALID_THRU;
		final int ITEM_CREDITCARD_HOLDER_NAME;

		public int getCardType() {
			return this.type;
		}

		public String getCardNumber() {
			String ret = null;
			// Scans all 32 slots rather than only linesNum; unfilled slots hold type 0, which none
			// of the four item codes equals, so they never match. The first matching slot wins,
			// and null comes back when none matches.
			for (int index = 0; index < lineType.length; ++index) {
				if (lineType[index] == ITEM_CREDITCARD_NUMBER) {
					ret = lineText[index];
					break;
				}
			}
			return ret;
		}

		public Rect getCardNumberPos() {
			for (int index = 0; index < lineType.length; ++index) {
				if (lineType[index] == ITEM_CREDITCARD_NUMBER) {
					// Shifting by two gives the slot's start in linePos; for example, slot 2
					// holding 10,20,100,30 gives k=8 and Rect(10,20,110,50), with width and height
					// converted into right and bottom edges.
					int k = index << 2;
					return new Rect(linePos[k], linePos[k + 1], linePos[k] + linePos[k + 2], linePos[k + 1]
						+ linePos[k + 3]);
				}
			}
			return null;
		}

		public int[] getCardNumberOriginalPos() {
			for (int index = 0; index < lineType.length; ++index) {
				if (lineType[index] == ITEM_CREDITCARD_NUMBER) {
					int[] pos = new int[8];
					// Shifting by three gives the slot's start in lineOriginalPos, so slot 3
					// starts at 24. The eight values go into a new array, so rotate180 reorders
					// this copy and not the stored quad.
					int k = index << 3;
					for (int j = 0; j < 8; ++j)
						pos[j] = lineOriginalPos[k + j];
					rotate180(pos);
					return pos;
				}
			}
			return null;
		}

		/**
		 * Uses the same first-match lookup as getCardNumber, keyed on the valid-thru item code.
		 */
		public String getCardValidThru() {
			String ret = null;
			for (int index = 0; index < lineType.length; ++index) {
				if (lineType[index] == ITEM_CREDITCARD_VALID_THRU) {
					ret = lineText[index];
					break;
				}
			}
			return ret;
		}

		public Rect getCardValidThruPos() {
			for (int index = 0; index < lineType.length; ++index) {
				if (lineType[index] == ITEM_CREDITCARD_VALID_THRU) {
					int k = index << 2;
					return new Rect(linePos[k], linePos[k + 1], linePos[k] + linePos[k + 2], linePos[k + 1]
						+ linePos[k + 3]);
				}
			}
			return null;
		}

		public int[] getCardValidThruOriginalPos() {
			for (int index = 0; index < lineType.length; ++index) {
				if (lineType[index] == ITEM_CREDITCARD_VALID_THRU) {
					int[] pos = new int[8];
					int k = index << 3;
					for (int j = 0; j < 8; ++j)
						pos[j] = lineOriginalPos[k + j];
					rotate180(pos);
					return pos;
				}
			}
			return null;
		}

		public String getCardHoldername() {
			String ret = null;
			for (int index = 0; index < lineType.length; ++index) {
				if (lineType[index] == ITEM_CREDITCARD_HOLDER_NAME) {
					ret = lineText[index];
					break;
				}
			}
			return ret;
		}

		public Rect getCardHoldernamePos() {
			for (int index = 0; index < lineType.length; ++index) {
				if (lineType[index] == ITEM_CREDITCARD_HOLDER_NAME) {
					int k = index << 2;
					return new Rect(linePos[k], linePos[k + 1], linePos[k] + linePos[k + 2], linePos[k + 1]
						+ linePos[k + 3]);
				}
			}
			return null;
		}

		public int[] getCardHoldernameOriginalPos() {
			for (int index = 0; index < lineType.length; ++index) {
				if (lineType[index] == ITEM_CREDITCARD_HOLDER_NAME) {
					int[] pos = new int[8];
					int k = index << 3;
					for (int j = 0; j < 8; ++j)
						pos[j] = lineOriginalPos[k + j];
					rotate180(pos);
					return pos;
				}
			}
			return null;
		}

		/**
		 * bankCardType has no initializer, so it reads 0 until something writes it.
		 */
		public int getBankCardType() {
			return bankCardType;
		}

		/**
		 * Returns the same field as getCardType.
		 */
		public int getCreditCardType() {
			return type;
		}

		/**
		 * Swaps the first four values (the top-left and top-right pairs) with the last four
		 * (bottom-left and bottom-right) in place, so [1,2,3,4,5,6,7,8] becomes [5,6,7,8,1,2,3,4].
		 * Left and right are not exchanged, and the array needs at least eight entries.
		 */
		void rotate180(int[] points) {
			if (rotateAngle == 180) {
				int t = 0;

				t = points[0];
				points[0] = points[4];
				points[4] = t;

				t = points[1];
				points[1] = points[5];
				points[5] = t;

				t = points[2];
				points[2] = points[6];
				points[6] = t;

				t = points[3];
				points[3] = points[7];
				points[7] = t;
			}
		}

		@Override
		public String toString() {
			// Includes only type, cardType, linesNum, lineType, lineTypeStr, lineText and linePos;
			// the institution fields, corner quads, success flags and image data are left out.
			return "Result [type=" + type + ", cardType=" + cardType + ", linesNum=" + linesNum + ", lineType="
				+ Arrays.toString(lineType) + ", lineTypeStr=" + Arrays.toString(lineTypeStr) + ", lineText="
				+ Arrays.toString(lineText) + ", linePos=" + Arrays.toString(linePos) + "]";
		}

	};

	static native public String GetVersion();

	static native public int InitEngine(Context context, String pathModel, String pathEngineLicense,
			String appLicense);

	static native public String[] GetInstNameCn(String name);

	static native public int DetectCard(byte[] inPixelData, int inWidth, int inHeight, int valid_left, int valid_top,
			int valid_right, int valid_bottom, int[] points);

	static public int DetectCard(byte[] inPixelData, int inWidth, int inHeight, int[] points) {
		// A convenience overload that passes -1 for all four valid-region bounds to the native
		// variant and forwards the buffer, size and points array unchanged.
		return DetectCard(inPixelData, inWidth, inHeight, -1, -1, -1, -1, points);
	}

	static native public int ProcessImagePreview(byte[] inData, int inWidth, int inHeight, int[] points, Result result);

	static native public int ProcessImage(byte[] inData, int inWidth, int inHeight, Result result);

	static native public int RecognizeCard(byte[] inData, int inWidth, int inHeight, Result result);

	static native public int RecognizeCardPreview(byte[] inData, int top, int bottom, Result result);

	static native public int ReleaseMemory();
}
