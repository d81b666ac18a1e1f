/*
 * Holds a result whose payload, DataBean, gathers several named groups of host and domain lists
 * plus a list of RegisterOptionBean entries. Each group is its own static nested class with a name
 * and one or more lists, and some groups also carry urlPath and checkPath strings. The M-prefixed
 * groups share the shape of their unprefixed pairs, except that DomainMGuanfangcaiBean adds
 * listTestNew and DomainMJingdiancaiBean adds checkPath. A reader reaches a domain through
 * getData, then a group getter, then getList or a similar list getter. toString at each level
 * embeds its children's output, so printing the top object dumps the whole tree.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.List;

public class AppConfigBean extends ResultData{

    /**
     * This value takes effect only if ResultData makes this class Serializable; Java serialization
     * then compares it when reading, so changing it makes previously written streams fail to load.
     * The nested classes declare none, so the runtime computes theirs from each class's structure,
     * and any field change alters that value.
     */
    private static final long serialVersionUID = 2741634863007833540L;

    /**
     * toString below prints only this field, not anything held by ResultData.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null clears the payload without error.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "AppConfigBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Implementing Serializable means that serializing a DataBean also walks every group it
     * references. Each concrete List object set into those fields must therefore be serializable
     * itself, or writing fails with NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Each group field is independent and starts null; DataBean never creates a group itself,
         * so every getter returns null until the matching setter runs.
         */
        private PtgamehostBean ptgamehost;
        private AgDomainBean agDomain;
        private FrontDomainBean frontDomain;
        private DomainGuanfangcaiBean domainGuanfangcai;
        private DomainPc28Bean domainPc28;
        private DomainJingdiancaiBean domainJingdiancai;
        private DomainMGuanfangcaiBean domainMGuanfangcai;
        private DomainMPc28Bean domainMPc28;
        private DomainMJingdiancaiBean domainMJingdiancai;
        /**
         * Unlike the fields above, this is a list of option entries rather than a single group
         * object. It is null if never set.
         */
        private List<RegisterOptionBean> registerOption;

        public AgDomainBean getAgDomain() {
            return agDomain;
        }

        public DomainGuanfangcaiBean getDomainGuanfangcai() {
            return domainGuanfangcai;
        }

        public DomainJingdiancaiBean getDomainJingdiancai() {
            return domainJingdiancai;
        }

        public DomainMGuanfangcaiBean getDomainMGuanfangcai() {
            return domainMGuanfangcai;
        }

        public DomainMJingdiancaiBean getDomainMJingdiancai() {
            return domainMJingdiancai;
        }

        public DomainMPc28Bean getDomainMPc28() {
            return domainMPc28;
        }

        public DomainPc28Bean getDomainPc28() {
            return domainPc28;
        }

        public FrontDomainBean getFrontDomain() {
            return frontDomain;
        }

        public PtgamehostBean getPtgamehost() {
            return ptgamehost;
        }

        /**
         * Returns the live list, so edits through it change this bean; nothing here guards against
         * null.
         */
        public List<RegisterOptionBean> getRegisterOption() {
            return registerOption;
        }

        public void setAgDomain(AgDomainBean agDomain) {
            this.agDomain = agDomain;
        }

        public void setDomainGuanfangcai(DomainGuanfangcaiBean domainGuanfangcai) {
            this.domainGuanfangcai = domainGuanfangcai;
        }

        public void setDomainJingdiancai(DomainJingdiancaiBean domainJingdiancai) {
            this.domainJingdiancai = domainJingdiancai;
        }

        public void setDomainMGuanfangcai(DomainMGuanfangcaiBean domainMGuanfangcai) {
            this.domainMGuanfangcai = domainMGuanfangcai;
        }

        public void setDomainMJingdiancai(DomainMJingdiancaiBean domainMJingdiancai) {
            this.domainMJingdiancai = domainMJingdiancai;
        }

        public void setDomainMPc28(DomainMPc28Bean domainMPc28) {
            this.domainMPc28 = domainMPc28;
        }

        public void setDomainPc28(DomainPc28Bean domainPc28) {
            this.domainPc28 = domainPc28;
        }

        public void setFrontDomain(FrontDomainBean frontDomain) {
            this.frontDomain = frontDomain;
        }

        public void setPtgamehost(PtgamehostBean ptgamehost) {
            this.ptgamehost = ptgamehost;
        }

        public void setRegisterOption(List<RegisterOptionBean> registerOption) {
            this.registerOption = registerOption;
        }

        /**
         * Fields appear in a different order from their declarations. A null group prints as null
         * rather than throwing, because string concatenation converts null references to that
         * text.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "domainMGuanfangcai=" + domainMGuanfangcai +
                    ", frontDomain=" + frontDomain +
                    ", domainPc28=" + domainPc28 +
                    ", agDomain=" + agDomain +
                    ", ptgamehost=" + ptgamehost +
                    ", domainGuanfangcai=" + domainGuanfangcai +
                    ", domainJingdiancai=" + domainJingdiancai +
                    ", domainMPc28=" + domainMPc28 +
                    ", domainMJingdiancai=" + domainMJingdiancai +
                    ", registerOption=" + registerOption +
                    '}';
        }

        /**
         * Unlike the string-list groups, this group wraps each domain in a ListBeanX object, so
         * readers call getList and then getDomain on each entry.
         */
        public static class AgDomainBean implements Serializable {

            private String name;
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return "AgDomainBean{" +
                        "name='" + name + '\'' +
                        ", list=" + list +
                        '}';
            }

            /**
             * Holds a single string, and its toString quotes the domain, so a list of these prints
             * as bracketed ListBeanX{domain='...'} entries.
             */
            public static class ListBeanX implements Serializable{

                private String domain;

                public String getDomain() {
                    return domain;
                }

                public void setDomain(String domain) {
                    this.domain = domain;
                }

                @Override
                public String toString() {
                    return "ListBeanX{" +
                            "domain='" + domain + '\'' +
                            '}';
                }
            }
        }

        /**
         * Carries three separate string lists, list, listTest and listNew, alongside urlPath and
         * checkPath. Nothing here relates or merges the lists, so a reader picks one explicitly.
         */
        public static class DomainGuanfangcaiBean implements Serializable {

            private String name;
            private String urlPath;
            private String checkPath;
            private List<String> list;
            private List<String> listTest;
            private List<String> listNew;

            public String getCheckPath() {
                return checkPath;
            }

            public List<String> getList() {
                return list;
            }

            public List<String> getListNew() {
                return listNew;
            }

            public List<String> getListTest() {
                return listTest;
            }

            public String getName() {
                return name;
            }

            public String getUrlPath() {
                return urlPath;
            }

            public void setCheckPath(String checkPath) {
                this.checkPath = checkPath;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

            public void setListNew(List<String> listNew) {
                this.listNew = listNew;
            }

            public void setListTest(List<String> listTest) {
                this.listTest = listTest;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrlPath(String urlPath) {
                this.urlPath = urlPath;
            }

            /**
             * Prints the lists in listTest, listNew, list order, not declaration order. String
             * lists go through List.toString, so their entries appear unquoted.
             */
            @Override
            public String toString() {
                return "DomainGuanfangcaiBean{" +
                        "checkPath='" + checkPath + '\'' +
                        ", name='" + name + '\'' +
                        ", urlPath='" + urlPath + '\'' +
                        ", listTest=" + listTest +
                        ", listNew=" + listNew +
                        ", list=" + list +
                        '}';
            }
        }

        /**
         * Has a single list plus name, urlPath and checkPath. Each getter returns the stored value
         * with no default, so a path that was never set reads as null.
         */
        public static class DomainPc28Bean implements Serializable {

            private String name;
            private String urlPath;
            private String checkPath;
            private List<String> list;

            public String getCheckPath() {
                return checkPath;
            }

            public List<String> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public String getUrlPath() {
                return urlPath;
            }

            public void setCheckPath(String checkPath) {
                this.checkPath = checkPath;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrlPath(String urlPath) {
                this.urlPath = urlPath;
            }

            @Override
            public String toString() {
                return "DomainPc28Bean{" +
                        "checkPath='" + checkPath + '\'' +
                        ", name='" + name + '\'' +
                        ", urlPath='" + urlPath + '\'' +
                        ", list=" + list +
                        '}';
            }
        }

        /**
         * Holds ListBean objects rather than plain strings, so it matches AgDomainBean in shape
         * but uses its own entry class.
         */
        public static class FrontDomainBean implements Serializable {

            private String name;
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * ListBean defines no toString, so each entry prints in Object's default form of class
             * name and hash code rather than showing its domain.
             */
            @Override
            public String toString() {
                return "FrontDomainBean{" +
                        "name='" + name + '\'' +
                        ", list=" + list +
                        '}';
            }

            /**
             * Has the same single domain field as ListBeanX but is a distinct type, so entries
             * cannot be moved between the two lists without copying.
             */
            public static class ListBean implements Serializable{

                private String domain;

                public String getDomain() {
                    return domain;
                }

                public void setDomain(String domain) {
                    this.domain = domain;
                }
            }
        }

        /**
         * The widest group, with four string lists plus name, urlPath and checkPath; listTestNew
         * exists only in this class.
         */
        public static class DomainMGuanfangcaiBean implements Serializable {

            private String name;
            private String urlPath;
            private String checkPath;
            private List<String> list;
            private List<String> listTest;
            private List<String> listNew;
            private List<String> listTestNew;

            public String getCheckPath() {
                return checkPath;
            }

            public List<String> getList() {
                return list;
            }

            public List<String> getListNew() {
                return listNew;
            }

            public List<String> getListTest() {
                return listTest;
            }

            public List<String> getListTestNew() {
                return listTestNew;
            }

            public String getName() {
                return name;
            }

            public String getUrlPath() {
                return urlPath;
            }

            public void setCheckPath(String checkPath) {
                this.checkPath = checkPath;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

            public void setListNew(List<String> listNew) {
                this.listNew = listNew;
            }

            public void setListTest(List<String> listTest) {
                this.listTest = listTest;
            }

            public void setListTestNew(List<String> listTestNew) {
                this.listTestNew = listTestNew;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrlPath(String urlPath) {
                this.urlPath = urlPath;
            }

            /**
             * Lists print in listTestNew, listTest, listNew, list order, and any list that was
             * never set shows as null.
             */
            @Override
            public String toString() {
                return "DomainMGuanfangcaiBean{" +
                        "checkPath='" + checkPath + '\'' +
                        ", name='" + name + '\'' +
                        ", urlPath='" + urlPath + '\'' +
                        ", listTestNew=" + listTestNew +
                        ", listTest=" + listTest +
                        ", listNew=" + listNew +
                        ", list=" + list +
                        '}';
            }
        }

        /**
         * Matches DomainPc28Bean field for field but is a separate type, so an instance of one
         * cannot be stored in the other's field on DataBean.
         */
        public static class DomainMPc28Bean implements Serializable {

            private String name;
            private String urlPath;
            private String checkPath;
            private List<String> list;

            public String getCheckPath() {
                return checkPath;
            }

            public List<String> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public String getUrlPath() {
                return urlPath;
            }

            public void setCheckPath(String checkPath) {
                this.checkPath = checkPath;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrlPath(String urlPath) {
                this.urlPath = urlPath;
            }

            @Override
            public String toString() {
                return "DomainMPc28Bean{" +
                        "checkPath='" + checkPath + '\'' +
                        ", name='" + name + '\'' +
                        ", urlPath='" + urlPath + '\'' +
                        ", list=" + list +
                        '}';
            }
        }

        /**
         * Has checkPath, which its unprefixed counterpart DomainJingdiancaiBean lacks.
         */
        public static class DomainMJingdiancaiBean implements Serializable {

            private String name;
            private String urlPath;
            private String checkPath;
            private List<String> list;

            public String getCheckPath() {
                return checkPath;
            }

            public List<String> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public String getUrlPath() {
                return urlPath;
            }

            public void setCheckPath(String checkPath) {
                this.checkPath = checkPath;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrlPath(String urlPath) {
                this.urlPath = urlPath;
            }

            @Override
            public String toString() {
                return "DomainMJingdiancaiBean{" +
                        "checkPath='" + checkPath + '\'' +
                        ", name='" + name + '\'' +
                        ", urlPath='" + urlPath + '\'' +
                        ", list=" + list +
                        '}';
            }
        }

        /**
         * The only domain group without checkPath; getList returns the stored list, or null if it
         * was never set.
         */
        public static class DomainJingdiancaiBean implements Serializable {

            private String name;
            private String urlPath;
            private List<String> list;

            public List<String> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public String getUrlPath() {
                return urlPath;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrlPath(String urlPath) {
                this.urlPath = urlPath;
            }

            @Override
            public String toString() {
                return "DomainJingdiancaiBean{" +
                        "name='" + name + '\'' +
                        ", urlPath='" + urlPath + '\'' +
                        ", list=" + list +
                        '}';
            }
        }

        /**
         * Keeps four independent string lists plus a name. Nothing in this class ties positions in
         * one list to positions in another, so their lengths may differ.
         */
        public static class PtgamehostBean implements Serializable {

            private String name;
            private List<String> list;
            private List<String> fldomain;
            private List<String> h5domain;
            private List<String> h5idvar;

            public List<String> getFldomain() {
                return fldomain;
            }

            public List<String> getH5domain() {
                return h5domain;
            }

            public List<String> getH5idvar() {
                return h5idvar;
            }

            public List<String> getList() {
                return list;
            }

            public String getName() {
                return name;
            }

            public void setFldomain(List<String> fldomain) {
                this.fldomain = fldomain;
            }

            public void setH5domain(List<String> h5domain) {
                this.h5domain = h5domain;
            }

            public void setH5idvar(List<String> h5idvar) {
                this.h5idvar = h5idvar;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Prints h5idvar, fldomain and h5domain before list, not in declaration order.
             */
            @Override
            public String toString() {
                return "PtgamehostBean{" +
                        "name='" + name + '\'' +
                        ", h5idvar=" + h5idvar +
                        ", fldomain=" + fldomain +
                        ", h5domain=" + h5domain +
                        ", list=" + list +
                        '}';
            }
        }

        /**
         * All five options are kept as raw strings and are never parsed into booleans or enums
         * here, so interpreting their values is left outside this class.
         */
        public static class RegisterOptionBean implements Serializable {

            private String mobileregisteroption;
            private String weixinregisteroption;
            private String qqregisteroption;
            private String agentregisteroption;
            private String emailregisteroption;

            public String getAgentregisteroption() {
                return agentregisteroption;
            }

            public String getEmailregisteroption() {
                return emailregisteroption;
            }

            public String getMobileregisteroption() {
                return mobileregisteroption;
            }

            public String getQqregisteroption() {
                return qqregisteroption;
            }

            public String getWeixinregisteroption() {
                return weixinregisteroption;
            }

            public void setAgentregisteroption(String agentregisteroption) {
                this.agentregisteroption = agentregisteroption;
            }

            public void setEmailregisteroption(String emailregisteroption) {
                this.emailregisteroption = emailregisteroption;
            }

            public void setMobileregisteroption(String mobileregisteroption) {
                this.mobileregisteroption = mobileregisteroption;
            }

            public void setQqregisteroption(String qqregisteroption) {
                this.qqregisteroption = qqregisteroption;
            }

            public void setWeixinregisteroption(String weixinregisteroption) {
                this.weixinregisteroption = weixinregisteroption;
            }

            /**
             * Every value is wrapped in single quotes, so an empty string shows as '' and a null
             * shows as 'null'.
             */
            @Override
            public String toString() {
                return "RegisterOptionBean{" +
                        "mobileregisteroption='" + mobileregisteroption + '\'' +
                        ", weixinregisteroption='" + weixinregisteroption + '\'' +
                        ", qqregisteroption='" + qqregisteroption + '\'' +
                        ", agentregisteroption='" + agentregisteroption + '\'' +
                        ", emailregisteroption='" + emailregisteroption + '\'' +
                        '}';
            }
        }
    }
}
