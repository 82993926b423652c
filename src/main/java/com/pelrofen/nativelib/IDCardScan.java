/*
 * Declares the Java side of a native identity-card recognizer: the native library is loaded when
 * the class initializes, static native calls take pixel buffers and a Result, and Result answers
 * per-item queries. Result keeps up to 32 recognized lines in parallel arrays keyed by slot, with
 * a type code, text, success flag, an x,y,w,h box and an eight-value corner quad per slot, plus
 * portrait-region and colour fields. Each query takes one of the ITEM_ codes, scans the first
 * linesNum slots for the first slot of that type and reads its entries, reordering copied quads
 * when the rotation is 180.
 */
package com.pelrofen.nativelib;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import java.util.Arrays;

public class IDCardScan 
{
    public static final int CARD_IC_SECOND = 0;
    public static final int CARD_IC_COVER = 2;
    //
    public static final int ITEM_ID_CARD_HEAD               = 30;     //人像区域整行的定位，没有人像则为无
    public static final int ITEM_NAME                       = 1;	  //姓名
    public static final int ITEM_SEX                        = 2;	  //性别
    public static final int ITEM_PEOPLE                     = 3;	  //民族
    public static final int ITEM_BIRTHDAY                   = 4;	  //出生日期
    public static final int ITEM_ADDRESS                    = 5;	  //住址
    public static final int ITEM_VALIDITY                   = 7;	  //有效期限
    /**
     * Zero is also the default of unfilled lineType entries; the lookups below only scan the first
     * linesNum slots, so unfilled slots are not matched.
     */
    public static final int ITEM_ID_NUMBER                  = 0;	  //公民身份证号码
    public static final int ITEM_ISSUE_PLACE 				= 14; 	// 签发机关
    //
	public static final int ERROR_PRINTED_CARD_NOT_SUPPORT  = -7;    //不支持复印件
    static
    {
        // Runs once at class initialization, before any native method can be called; if the
        // library is missing, UnsatisfiedLinkError is raised.
        System.loadLibrary("IDCardScan");
    }
    public static class Result
    {
        public static final int MAX_LINE_IN_CARD = 32;
        public static final int MAX_CHAR_IN_LINE_CARD= 240;

        public int type = 0;
        public int isCompleteCard = 0; //1-完整身份证       0-非完整身份证        -1-不识别.
        public String cardType = null;

        public int linesNum = 0;
        public int[] lineType = new int[MAX_LINE_IN_CARD];
        public String[] lineTypeStr =  new String[MAX_LINE_IN_CARD];
        public String[] lineText =  new String[MAX_LINE_IN_CARD];
        public byte[] textMark = new byte[MAX_LINE_IN_CARD];
        public int[] linePos = new int[MAX_LINE_IN_CARD*4]; 		//x,y,w,h
        public int[] lineOriginalPos= new int[MAX_LINE_IN_CARD*8]; 	//x_lt,y_lt,x_rt,y_rt,x_lb,y_lb,x_rb,y_rb
        /**
         * Holds one flag per slot, unlike the four- and eight-wide position arrays; GetItemSuccess
         * treats only the value 1 as success.
         */
        public int[] successFlag= new int[MAX_LINE_IN_CARD];
		//
		public byte[] processedImage = null;
		public int newHeight;
		public int newWidth;
        public int rotateAngle = 0;
        
        /**
         * The four portrait fields start at 0, and no Java method here reads or writes them.
         */
        public int headLeft = 0;
        public int headTop = 0;
        public int headWidth = 0;
        public int headHeight = 0;
        
        public int isColorImage = 0;

        /**
         * Only the first slot of the requested type decides the result: true when that slot's flag
         * is exactly 1, and false for any other flag value or when no slot within linesNum has
         * that type.
         */
        public boolean GetItemSuccess(int item_type)
        {
            boolean ret=false;
            for(int i=0;i<linesNum;++i)
            {
                if(lineType[i] ==item_type)
                {
                    if(successFlag[i]==1)
                    {
                        ret=true;
                    }
                    else
                    {
                        ret=false;
                    }
                    break;
                }
            }
            return ret;
        }

        /**
         * Returns the text of the first slot within linesNum whose type matches, or null when none
         * does; the text itself may also be null.
         */
        public String getItemString(int item_type)
        {
            String ret = null;
            for(int i=0;i<linesNum;++i)
            {
                if(lineType[i] ==item_type)
                {
                    ret = lineText[i];
                    break;
                }
            }
            return ret;
        }
        /**
         * Turns the slot's x,y,w,h into left, top, right and bottom edges; for example, slot 1
         * holding 5,40,200,25 uses k=4 and gives Rect(5,40,205,65). Returns null when the type is
         * absent.
         */
        public Rect getItemPos(int item_type)
        {
            for(int i=0;i<linesNum;++i)
            {
                if(lineType[i] ==item_type)
                {
                    int k = i<<2;
                    return new Rect(linePos[k],linePos[k+1],linePos[k]+linePos[k+2],linePos[k+1]+linePos[k+3]);
                }
            }
            return null;
        }

        /**
         * Copies eight values starting at eight times the slot, so slot 2 starts at 16, then
         * reorders the copy when rotateAngle is 180; the stored array is left unchanged.
         */
        public int[] getItemOriginalPos(int item_type)
        {
            for(int i=0;i<linesNum;++i)
            {
                if(lineType[i] ==item_type)
                {
                    int[] pos = new int[8];
                    int k = i<<3;
                    for(int j = 0;j<8;++j)
                        pos[j] = lineOriginalPos[k+j];
                    rotate180(pos);
                    return pos;
                }
            }
            return null;
        }
        
        /**
         * Only the value 1 counts as colour; the default 0 and any other value give false.
         */
        public boolean isColorImage() {
        	return isColorImage == 1;
        }
        
        /**
         * Scans all 32 lineText slots regardless of linesNum. TextUtils.isEmpty treats null and
         * zero-length strings alike, so the result is true unless some slot holds at least one
         * character.
         */
        public boolean isEmpty() {
        	boolean result = true;
        	if (lineText != null) {
        		for (String str : lineText) {
        			if (!TextUtils.isEmpty(str)) {
        				result = false;
        				break;
        			}
        		}
        	}
        	
        	return result;
        }
        
        public int getCardType()
        {
            return this.type;
        }
        
        public int getCardComplete()
        {
            return this.isCompleteCard;
        }

        /**
         * Exchanges the top pair of corners with the bottom pair in place, so [1,2,3,4,5,6,7,8]
         * becomes [5,6,7,8,1,2,3,4]. Any angle other than exactly 180 leaves the array unchanged.
         */
        void rotate180(int[] points)
        {
            if(rotateAngle ==180)
            {
                int t =0;

                t = points[0];
                points[0]=points[4];
                points[4]=t;

                t=points[1];
                points[1]=points[5];
                points[5]=t;

                t = points[2];
                points[2]=points[6];
                points[6]=t;

                t=points[3];
                points[3]=points[7];
                points[7]=t;
            }
        }

        @Override
        public String toString() {
            // Includes only the type, card type, line count, line types, type names, texts and
            // boxes; the completeness, success flags, corner quads, portrait and image fields are
            // left out.
            return "Result [type=" + type + ", cardType=" + cardType + ", linesNum=" + linesNum + ", lineType="
                    + Arrays.toString(lineType) + ", lineTypeStr=" + Arrays.toString(lineTypeStr) + ", lineText="
                    + Arrays.toString(lineText) + ", linePos=" + Arrays.toString(linePos) + "]";
        }
        
    };

    static native public String GetVersion();
    static native public int     InitEngine(Context context, String path);

    static native public int DetectCard(byte[] inBuff, int inWidth, int inHeight, int valid_left, int valid_top, int valid_right, int valid_bottom, int[] inText);
    /**
     * Passes -1 for all four valid-region bounds to the native variant and forwards the buffer,
     * size and inText array unchanged.
     */
    static public int DetectCard(byte[] inBuff, int inWidth, int inHeight, int[] inText) {
    	return DetectCard(inBuff, inWidth, inHeight, -1, -1, -1, -1, inText);
    }
    
    static native public int     ProcessImagePreview(byte[] inData,int inWidth,int inHeight,Result result);
    static native public int     ProcessImage(byte[] inData,int inWidth,int inHeight,Result result);
    static native public int     RecognizeCard(byte[] inData, int inWidth, int inHeight, Result result);
    /**
     * Unlike RecognizeCard, takes top and bottom values instead of a width and height, plus an
     * extra option argument, all passed straight to native code.
     */
    static native public int     RecognizeCardPreview(byte   [] inData,int top,int bottom,Result result,int option);

    static native public int     ReleaseMemory();

}
