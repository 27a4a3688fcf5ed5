/*
 * Plain data holder for one multiple-choice question; the constructor takes the text, then options
 * A to D in order, then the answer, and every field stays public and mutable.
 */
package app.quiz.core;

/**
 * One quiz question: its text, the four options A to D and the answer, which must equal one of
 * the options' text.
 */
public class Question {
    public String question;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String answer;

    public Question(String question, String optionA, String optionB, String optionC, String optionD, String answer) {
        this.question = question;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
    }
}
