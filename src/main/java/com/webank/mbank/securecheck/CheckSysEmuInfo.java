/*
 * Plain holder that readSysProperty fills with its summed emulator score and the text naming each
 * check that added to it.
 */
package com.webank.mbank.securecheck;

public class CheckSysEmuInfo {
    private int score;//分数越高模拟器概率越大
    /**
     * Entries are ';'-prefixed, except a baseBandVersion entry, which comes first when present.
     */
    private String scoreInfo;//模拟器判断依据
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScoreInfo() {
        return scoreInfo;
    }

    public void setScoreInfo(String scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    @Override
    public String toString() {
        return "CheckSysEmuInfo{" +
                "score=" + score +
                ", scoreInfo='" + scoreInfo + '\'' +
                '}';
    }
}
