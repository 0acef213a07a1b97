package zennobex.com.lmsc.fuc.login_register.security;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * The security question catalogue and the user's saved answers (security: a JSON object of
 * question id to answer).
 */
public class SecurityModel extends BaseModel {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * A JSON string, not an object: it needs its own parse to map question ids to answers.
         */
        private String security;
        /**
         * Catalogue of questions; null when the reply leaves it out.
         */
        private List<QuestionEntity> question;

        public String getSecurity() {
            return security;
        }

        public List<QuestionEntity> getQuestion() {
            return question;
        }

        public static class QuestionEntity {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
