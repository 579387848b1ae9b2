/*
 * Holds a result record as nested objects: a top level with log_id, direction, words_result_num
 * and one WordsResultBean, which holds ten entry beans, each wrapping a single words String. Six
 * entry beans (VehicleTypeBean, VehicleIdNoBean, RegisterDateBean, OwnerBean, PlateNoBean,
 * ModelBrandBean) return an empty string when words is null; the other four return null as stored.
 * The entry beans and words_result can be null as well. So a chain such as
 * getWords_result().get号牌号码().getWords() needs a null check at every step.
 */
package com.cynonor.carstate.bean;

public class DrivingLicenseBean {

    /**
     * A long, so ids past the int range, such as 5000000000, are kept without overflow.
     */
    private long log_id;
    private int direction;
    /**
     * Stored as given; it is not computed from words_result, so it can disagree with how many
     * entries are actually set.
     */
    private int words_result_num;
    /**
     * Null until set; getWords_result returns it without any check.
     */
    private WordsResultBean words_result;

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public void setWords_result_num(int words_result_num) {
        this.words_result_num = words_result_num;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public void setWords_result(WordsResultBean words_result) {
        this.words_result = words_result;
    }

    /**
     * Field and accessor names use the non-ASCII identifiers exactly as written, which Java
     * allows; renaming a field here also changes the accessor names callers use.
     */
    public static class WordsResultBean {

        private AddressBean 住址;
        private UseCharacterBean 使用性质;
        private EngineNoBean 发动机号码;
        private IssueDateBean 发证日期;
        private PlateNoBean 号牌号码;
        private ModelBrandBean 品牌型号;
        private OwnerBean 所有人;
        private RegisterDateBean 注册日期;
        private VehicleTypeBean 车辆类型;
        private VehicleIdNoBean 车辆识别代号;

        /**
         * Returns the entry bean itself, null if it was never set; only some entry beans then
         * guard their words against null.
         */
        public ModelBrandBean get品牌型号() {
            return 品牌型号;
        }

        public void set品牌型号(ModelBrandBean 品牌型号) {
            this.品牌型号 = 品牌型号;
        }

        public IssueDateBean get发证日期() {
            return 发证日期;
        }

        public void set发证日期(IssueDateBean 发证日期) {
            this.发证日期 = 发证日期;
        }

        public UseCharacterBean get使用性质() {
            return 使用性质;
        }

        public void set使用性质(UseCharacterBean 使用性质) {
            this.使用性质 = 使用性质;
        }

        public EngineNoBean get发动机号码() {
            return 发动机号码;
        }

        public void set发动机号码(EngineNoBean 发动机号码) {
            this.发动机号码 = 发动机号码;
        }

        public PlateNoBean get号牌号码() {
            return 号牌号码;
        }

        public void set号牌号码(PlateNoBean 号牌号码) {
            this.号牌号码 = 号牌号码;
        }

        public OwnerBean get所有人() {
            return 所有人;
        }

        public void set所有人(OwnerBean 所有人) {
            this.所有人 = 所有人;
        }

        public AddressBean get住址() {
            return 住址;
        }

        public void set住址(AddressBean 住址) {
            this.住址 = 住址;
        }

        public RegisterDateBean get注册日期() {
            return 注册日期;
        }

        public void set注册日期(RegisterDateBean 注册日期) {
            this.注册日期 = 注册日期;
        }

        public VehicleIdNoBean get车辆识别代号() {
            return 车辆识别代号;
        }

        public void set车辆识别代号(VehicleIdNoBean 车辆识别代号) {
            this.车辆识别代号 = 车辆识别代号;
        }

        public VehicleTypeBean get车辆类型() {
            return 车辆类型;
        }

        public void set车辆类型(VehicleTypeBean 车辆类型) {
            this.车辆类型 = 车辆类型;
        }

        public static class VehicleTypeBean {

            private String words;

            public String getWords() {
                // A null words comes back as an empty string, so callers can call length or equals
                // on the result without a null check; a stored empty string reads the same, so the
                // two cases cannot be told apart.
                return words==null?"":words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class VehicleIdNoBean {

            private String words;

            public String getWords() {
                return words==null?"":words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class RegisterDateBean {

            private String words;

            public String getWords() {
                return words==null?"":words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class AddressBean {

            private String words;

            public String getWords() {
                // Unlike VehicleTypeBean, this returns words unchanged, so a missing value reads
                // as null and callers must check before using it.
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class OwnerBean {

            private String words;

            public String getWords() {
                return words==null?"":words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class PlateNoBean {

            private String words;

            public String getWords() {
                return words==null?"":words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class EngineNoBean {

            private String words;

            public String getWords() {
                // Returns null when unset, as AddressBean does, with no empty-string fallback.
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class UseCharacterBean {

            private String words;

            public String getWords() {
                // Also passes null straight through.
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class IssueDateBean {

            private String words;

            public String getWords() {
                // Passes null through; the date text is neither parsed nor checked.
                return words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }

        public static class ModelBrandBean {
            private String words;

            public String getWords() {
                // Uses the same empty-string fallback as PlateNoBean.
                return words==null?"":words;
            }

            public void setWords(String words) {
                this.words = words;
            }
        }
    }
}
