/*
 * Holds one multiple-choice question: its text, four option texts, the correct option's text and,
 * in WRONG, the option text the user picked. It is Parcelable so a whole list can travel between
 * activities inside an Intent bundle. The Parcel constructor reads the fields back in exactly the
 * order writeToParcel writes them.
 */
package com.telrivio.telugu.currentaffairsengish;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {
    /**
     * Used by the framework to rebuild Question objects, and arrays of them, when a parcelled list
     * is read back from a Bundle.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(final Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(final int size) {
            return new Question[size];
        }
    };

    /**
     * Only set through setID or a Parcel; the seven-argument constructor leaves it at 0.
     */
    private int ID;
    private String QUESTION;
    private String OPTA;
    private String OPTB;
    private String OPTC;
    private String OPTD;
    /**
     * WRONG holds whatever the constructor was given (the JSON loader passes an empty string)
     * until QuizActivity overwrites it with the text of the option chosen when Next is pressed.
     */
    private String ANSWER, WRONG;

    /**
     * Reads an int and then seven strings; this order must match writeToParcel field for field, or
     * values land in the wrong fields.
     */
    public Question(final Parcel in) {
        ID = in.readInt();
        QUESTION = in.readString();
        OPTA = in.readString();
        OPTB = in.readString();
        OPTC = in.readString();
        OPTD = in.readString();
        ANSWER = in.readString();
        WRONG = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(ID);
        dest.writeString(QUESTION);
        dest.writeString(OPTA);
        dest.writeString(OPTB);
        dest.writeString(OPTC);
        dest.writeString(OPTD);
        dest.writeString(ANSWER);
        dest.writeString(WRONG);
    }


    public Question(final String quest, final String a, final String b, final String c, final String d,
                    final String answer, final String wrong) {
        QUESTION = quest;
        OPTA = a;
        OPTB = b;
        OPTC = c;
        OPTD = d;
        ANSWER = answer;
        WRONG = wrong;
    }


    public int getID() {
        return ID;
    }

    public void setID(final int id) {
        ID = id;
    }

    public String getQUESTION() {
        return QUESTION;
    }

    public void setQUESTION(final String qUESTION) {
        this.QUESTION = qUESTION;
    }

    public String getOPTA() {
        return OPTA;
    }

    public void setOPTA(final String oPTA) {
        this.OPTA = oPTA;
    }

    public String getOPTB() {
        return OPTB;
    }

    public void setOPTB(final String oPTB) {
        this.OPTB = oPTB;
    }

    public String getOPTC() {
        return OPTC;
    }

    public void setOPTC(final String oPTC) {
        this.OPTC = oPTC;
    }

    public String getOPTD() {
        return OPTD;
    }

    public void setOPTD(final String oPTD) {
        this.OPTD = oPTD;
    }

    public String getANSWER() {
        return ANSWER;
    }

    public void setANSWER(final String aNSWER) {
        this.ANSWER = aNSWER;
    }

    public String getWRONG() {
        return WRONG;
    }

    public void setWRONG(final String WRONG) {
        this.WRONG = WRONG;
    }



}
