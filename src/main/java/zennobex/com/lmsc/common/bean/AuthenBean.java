/*
 * Models a Gson-read backend reply that extends BaseModel with one data object. That object holds
 * the list of certificate choices, the class list and the anchor's stored certification details.
 * Those details are all strings: email, real name, certificate number, type and photo, summary,
 * and the anchor's photo and video. Any key missing from the JSON leaves its field null rather
 * than empty, so callers have to check each part before using it.
 */
package zennobex.com.lmsc.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import zennobex.com.lmsc.lib.common.base.baseModel.BaseModel;

/**
 * Reply to the anchor certification request: the choices of certificate and class, and the
 * anchor's saved certification if any.
 */
public class AuthenBean extends BaseModel {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Null, not an empty list, when the reply has no certificate key.
         */
        private List<CertificateEntity> certificate;
        /**
         * The JSON key is "class", which is a Java keyword, so this annotation maps it onto the
         * field classX.
         */
        @SerializedName("class")
        private List<ClassEntity> classX;
        /**
         * Null when the reply carries no anchor object, which is the case when nothing has been
         * saved yet.
         */
        private AnchorEntity anchor;

        public List<CertificateEntity> getCertificate() {
            return certificate;
        }

        public void setCertificate(List<CertificateEntity> certificate) {
            this.certificate = certificate;
        }

        public List<ClassEntity> getClassX() {
            return classX;
        }

        public void setClassX(List<ClassEntity> classX) {
            this.classX = classX;
        }

        public AnchorEntity getAnchor() {
            return anchor;
        }

        public void setAnchor(AnchorEntity anchor) {
            this.anchor = anchor;
        }

        /**
         * One selectable certificate kind, given as a numeric id with its name.
         */
        public static class CertificateEntity {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Declares no fields, so Gson drops whatever each "class" element holds. The list then
         * keeps only how many elements there were.
         */
        public static class ClassEntity {
        }

        /**
         * Every field keeps the string exactly as it arrived. Absent keys stay null, so an anchor
         * may come back with only some of these fields filled.
         */
        public static class AnchorEntity {
            private String email;
            private String realname;
            private String certificate_no;
            private String certificate_type;
            private String certificate_photo;
            private String summary;
            private String anchor_photo;
            private String anchor_video;

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getCertificate_no() {
                return certificate_no;
            }

            public void setCertificate_no(String certificate_no) {
                this.certificate_no = certificate_no;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public void setCertificate_type(String certificate_type) {
                this.certificate_type = certificate_type;
            }

            public String getCertificate_photo() {
                return certificate_photo;
            }

            public void setCertificate_photo(String certificate_photo) {
                this.certificate_photo = certificate_photo;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getAnchor_photo() {
                return anchor_photo;
            }

            public void setAnchor_photo(String anchor_photo) {
                this.anchor_photo = anchor_photo;
            }

            public String getAnchor_video() {
                return anchor_video;
            }

            public void setAnchor_video(String anchor_video) {
                this.anchor_video = anchor_video;
            }
        }
    }
}
