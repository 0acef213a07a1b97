/*
 * Plain holder for one saved security answer, keeping the question's id and title beside the
 * answer text, with only getters and setters.
 */
package zennobex.com.lmsc.fuc.login_register.security;

/**
 * A saved answer to one security question.
 */
public class Answer {

    private String id;
    private String title;
    private String answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
