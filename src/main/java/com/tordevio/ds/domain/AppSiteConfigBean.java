/*
 * Holds a response object whose data part is a tree of plain beans: the outer class wraps one
 * DataBean, which holds one bean per configuration section plus a list of registration option
 * beans. Every nested type is a mutable holder with a public no-argument constructor and get/set
 * pairs, so an instance can be created empty and then filled field by field in any order; no
 * method checks or converts a value. Several sections share the same member shape but are distinct
 * classes, so a value of one cannot be stored in another's field. Each toString builds nested text
 * by calling toString on its child beans and lists.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single data field on top of ResultData; getData returns null until setData has been
 * called.
 */
public class AppSiteConfigBean extends ResultData {

  /**
   * Pins the Java serialization version identifier, so adding or reordering members of this outer
   * class does not by itself change it; the nested classes declare none, so their identifiers are
   * computed from their structure and change with any member edit.
   */
  private static final long serialVersionUID = 7480730247069131190L;

  /**
   * Root of the section tree; getData hands back this same instance rather than a copy, so changes
   * made through it are seen by every holder of this bean.
   */
  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  @Override
  public String toString() {
    // Delegates to DataBean.toString, and prints "data=null" when the field was never set.
    return "AppSiteConfigBean{" + "data=" + data + '}';
  }

  /**
   * Implements Serializable, so Java serialization writes each field; every nested bean type held
   * here implements Serializable too, but register_option is typed as List, so the runtime list
   * object must itself be serializable or writing fails with NotSerializableException.
   */
  public static class DataBean implements Serializable {

    /**
     * Each section field stays null when its section was never set, so callers must check before
     * reading the section's members.
     */
    private DomainPc28Bean domain_pc28;
    private FrontDomainBean front_domain;
    private DomainGuanfangcaiBean domain_guanfangcai;
    private PtgamehostBean ptgamehost;
    private AgDomainBean ag_domain;
    private DomainMGuanfangcaiBean domain_m_guanfangcai;
    private DomainJingdiancaiBean domain_jingdiancai;
    private DomainMPc28Bean domain_m_pc28;
    private DomainMJingdiancaiBean domain_m_jingdiancai;
    /**
     * A list of option beans rather than a single bean; its getter returns the stored list, which
     * may be null or empty.
     */
    private List<RegisterOptionBean> register_option;
    /**
     * The field name differs from its accessors getDomainDcHelp and setDomainDcHelp: anything that
     * maps by field name sees dc_help_domain, while anything that maps by bean property sees
     * domainDcHelp, so renaming either side changes only one of the two.
     */
    private DomainDcHelp dc_help_domain;
    public DataBean(){}

    public AgDomainBean getAg_domain() {
      return ag_domain;
    }

    public DomainDcHelp getDomainDcHelp() {
      return dc_help_domain;
    }

    public DomainGuanfangcaiBean getDomain_guanfangcai() {
      return domain_guanfangcai;
    }

    public DomainJingdiancaiBean getDomain_jingdiancai() {
      return domain_jingdiancai;
    }

    public DomainMGuanfangcaiBean getDomain_m_guanfangcai() {
      return domain_m_guanfangcai;
    }

    public DomainMJingdiancaiBean getDomain_m_jingdiancai() {
      return domain_m_jingdiancai;
    }

    public DomainMPc28Bean getDomain_m_pc28() {
      return domain_m_pc28;
    }

    public DomainPc28Bean getDomain_pc28() {
      return domain_pc28;
    }

    public FrontDomainBean getFront_domain() {
      return front_domain;
    }

    public PtgamehostBean getPtgamehost() {
      return ptgamehost;
    }

    /**
     * Returns the stored reference, so adding to or removing from it changes this bean's list.
     */
    public List<RegisterOptionBean> getRegister_option() {
      return register_option;
    }

    public void setAg_domain(AgDomainBean ag_domain) {
      this.ag_domain = ag_domain;
    }

    public void setDomainDcHelp(DomainDcHelp help) {
      this.dc_help_domain=help;
    }

    public void setDomain_guanfangcai(DomainGuanfangcaiBean domain_guanfangcai) {
      this.domain_guanfangcai = domain_guanfangcai;
    }

    public void setDomain_jingdiancai(DomainJingdiancaiBean domain_jingdiancai) {
      this.domain_jingdiancai = domain_jingdiancai;
    }

    public void setDomain_m_guanfangcai(DomainMGuanfangcaiBean domain_m_guanfangcai) {
      this.domain_m_guanfangcai = domain_m_guanfangcai;
    }

    public void setDomain_m_jingdiancai(DomainMJingdiancaiBean domain_m_jingdiancai) {
      this.domain_m_jingdiancai = domain_m_jingdiancai;
    }

    public void setDomain_m_pc28(DomainMPc28Bean domain_m_pc28) {
      this.domain_m_pc28 = domain_m_pc28;
    }

    public void setDomain_pc28(DomainPc28Bean domain_pc28) {
      this.domain_pc28 = domain_pc28;
    }

    public void setFront_domain(FrontDomainBean front_domain) {
      this.front_domain = front_domain;
    }

    public void setPtgamehost(PtgamehostBean ptgamehost) {
      this.ptgamehost = ptgamehost;
    }

    /**
     * Stores the caller's list as is, without copying, so later changes to that list show up here.
     */
    public void setRegister_option(List<RegisterOptionBean> register_option) {
      this.register_option = register_option;
    }

    @Override
    public String toString() {
      // Lists ten of the eleven fields: dc_help_domain is not included, and DomainDcHelp has no
      // toString of its own, so adding it would print only its class name and hash code.
      return "DataBean{"
          + "domain_pc28="
          + domain_pc28
          + ", front_domain="
          + front_domain
          + ", domain_guanfangcai="
          + domain_guanfangcai
          + ", ptgamehost="
          + ptgamehost
          + ", ag_domain="
          + ag_domain
          + ", domain_m_guanfangcai="
          + domain_m_guanfangcai
          + ", domain_jingdiancai="
          + domain_jingdiancai
          + ", domain_m_pc28="
          + domain_m_pc28
          + ", domain_m_jingdiancai="
          + domain_m_jingdiancai
          + ", register_option="
          + register_option
          + '}';
    }

    /**
     * Holds five registration options as raw strings; nothing here parses them, so what each value
     * means is decided by the code that reads them.
     */
    public static class RegisterOptionBean implements Serializable {
      private String email_register_option;
      private String agent_register_option;
      private String weixin_register_option;
      private String mobile_register_option;
      private String qq_register_option;
      public RegisterOptionBean(){}

      public String getAgent_register_option() {
        return agent_register_option;
      }

      public String getEmail_register_option() {
        return email_register_option;
      }

      public String getMobile_register_option() {
        return mobile_register_option;
      }

      public String getQq_register_option() {
        return qq_register_option;
      }

      public String getWeixin_register_option() {
        return weixin_register_option;
      }

      public void setAgent_register_option(String agent_register_option) {
        this.agent_register_option = agent_register_option;
      }

      public void setEmail_register_option(String email_register_option) {
        this.email_register_option = email_register_option;
      }

      public void setMobile_register_option(String mobile_register_option) {
        this.mobile_register_option = mobile_register_option;
      }

      public void setQq_register_option(String qq_register_option) {
        this.qq_register_option = qq_register_option;
      }

      public void setWeixin_register_option(String weixin_register_option) {
        this.weixin_register_option = weixin_register_option;
      }

      @Override
      public String toString() {
        // Wraps each value in single quotes, so a null option shows as 'null' and can be told
        // apart from an empty string, which shows as ''.
        return "RegisterOptionBean{"
            + "email_register_option='"
            + email_register_option
            + '\''
            + ", agent_register_option='"
            + agent_register_option
            + '\''
            + ", weixin_register_option='"
            + weixin_register_option
            + '\''
            + ", mobile_register_option='"
            + mobile_register_option
            + '\''
            + ", qq_register_option='"
            + qq_register_option
            + '\''
            + '}';
      }
    }

    /**
     * Has the same four members as DomainPc28Bean, DomainMPc28Bean and DomainJingdiancaiBean
     * (check_path, name, url_path and a string list) but shares no common type with them, so code
     * that handles all four has to go through each class's own getters.
     */
    public static class DomainMJingdiancaiBean implements Serializable {
      private String check_path;
      private String name;
      private String url_path;
      /**
       * Holds the section's string entries in the order given; null when unset.
       */
      private List<String> list;
      public DomainMJingdiancaiBean(){}

      public String getCheck_path() {
        return check_path;
      }

      public List<String> getList() {
        return list;
      }

      public String getName() {
        return name;
      }

      public String getUrl_path() {
        return url_path;
      }

      public void setCheck_path(String check_path) {
        this.check_path = check_path;
      }

      public void setList(List<String> list) {
        this.list = list;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setUrl_path(String url_path) {
        this.url_path = url_path;
      }

      @Override
      public String toString() {
        // Quotes the three strings but not the list, which prints through the list's own toString,
        // e.g. list=[a, b] for a list holding a and b, or list=null.
        return "DomainMJingdiancaiBean{"
            + "check_path='"
            + check_path
            + '\''
            + ", name='"
            + name
            + '\''
            + ", url_path='"
            + url_path
            + '\''
            + ", list="
            + list
            + '}';
      }
    }

    /**
     * Repeats the four-member shape of DomainMJingdiancaiBean; fields, accessors and toString
     * match it apart from the class name printed.
     */
    public static class DomainMPc28Bean implements Serializable {
      private String check_path;
      private String name;
      private String url_path;
      private List<String> list;
      public DomainMPc28Bean(){}
      public String getCheck_path() {
        return check_path;
      }

      public List<String> getList() {
        return list;
      }

      public String getName() {
        return name;
      }

      public String getUrl_path() {
        return url_path;
      }

      public void setCheck_path(String check_path) {
        this.check_path = check_path;
      }

      public void setList(List<String> list) {
        this.list = list;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setUrl_path(String url_path) {
        this.url_path = url_path;
      }

      @Override
      public String toString() {
        return "DomainMPc28Bean{"
            + "check_path='"
            + check_path
            + '\''
            + ", name='"
            + name
            + '\''
            + ", url_path='"
            + url_path
            + '\''
            + ", list="
            + list
            + '}';
      }
    }

    /**
     * The same four-member shape again, as a separate type with its own class name in toString.
     */
    public static class DomainJingdiancaiBean implements Serializable {
      private String check_path;
      private String name;
      private String url_path;
      private List<String> list;
      public DomainJingdiancaiBean(){}
      public String getCheck_path() {
        return check_path;
      }

      public List<String> getList() {
        return list;
      }

      public String getName() {
        return name;
      }

      public String getUrl_path() {
        return url_path;
      }

      public void setCheck_path(String check_path) {
        this.check_path = check_path;
      }

      public void setList(List<String> list) {
        this.list = list;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setUrl_path(String url_path) {
        this.url_path = url_path;
      }

      @Override
      public String toString() {
        return "DomainJingdiancaiBean{"
            + "check_path='"
            + check_path
            + '\''
            + ", name='"
            + name
            + '\''
            + ", url_path='"
            + url_path
            + '\''
            + ", list="
            + list
            + '}';
      }
    }

    /**
     * Extends the four-member shape with three more string lists, list_new, list_test and
     * list_test_new, each independent of the others and null until set; DomainGuanfangcaiBean has
     * the identical member set.
     */
    public static class DomainMGuanfangcaiBean implements Serializable {
      private String check_path;
      private String name;
      private String url_path;
      private List<String> list_test_new;
      private List<String> list_new;
      private List<String> list_test;
      private List<String> list;
      public DomainMGuanfangcaiBean(){}
      public String getCheck_path() {
        return check_path;
      }

      public List<String> getList() {
        return list;
      }

      public List<String> getList_new() {
        return list_new;
      }

      public List<String> getList_test() {
        return list_test;
      }

      public List<String> getList_test_new() {
        return list_test_new;
      }

      public String getName() {
        return name;
      }

      public String getUrl_path() {
        return url_path;
      }

      public void setCheck_path(String check_path) {
        this.check_path = check_path;
      }

      public void setList(List<String> list) {
        this.list = list;
      }

      public void setList_new(List<String> list_new) {
        this.list_new = list_new;
      }

      public void setList_test(List<String> list_test) {
        this.list_test = list_test;
      }

      public void setList_test_new(List<String> list_test_new) {
        this.list_test_new = list_test_new;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setUrl_path(String url_path) {
        this.url_path = url_path;
      }

      @Override
      public String toString() {
        // Prints the lists in declaration order, list_test_new first and list last, which differs
        // from the getter order in this class.
        return "DomainMGuanfangcaiBean{"
            + "check_path='"
            + check_path
            + '\''
            + ", name='"
            + name
            + '\''
            + ", url_path='"
            + url_path
            + '\''
            + ", list_test_new="
            + list_test_new
            + ", list_new="
            + list_new
            + ", list_test="
            + list_test
            + ", list="
            + list
            + '}';
      }
    }

    /**
     * Pairs a name with a list of ListBeanX objects, each wrapping one domain string, instead of a
     * plain string list like the sections above; readers must call getDomain on each element.
     */
    public static class AgDomainBean implements Serializable {
      private String name;
      private List<ListBeanX> list;
      public AgDomainBean(){}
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
        // Each element prints inside the list brackets through its own toString, e.g.
        // list=[ListBeanX{domain='x'}].
        return "AgDomainBean{" + "name='" + name + '\'' + ", list=" + list + '}';
      }

      /**
       * Holds one domain string; it has the same shape as FrontDomainBean.ListBean, but the two
       * are separate nested types and one cannot be put in the other's list.
       */
      public static class ListBeanX implements Serializable {
        private String domain;
        public ListBeanX(){}
        public String getDomain() {
          return domain;
        }

        public void setDomain(String domain) {
          this.domain = domain;
        }

        @Override
        public String toString() {
          return "ListBeanX{" + "domain='" + domain + '\'' + '}';
        }
      }
    }

    /**
     * Holds a name and four separate string lists; nothing here ties their lengths or positions
     * together, so an index into one list says nothing about another.
     */
    public static class PtgamehostBean implements Serializable {
      private String name;
      private List<String> fldomain;
      private List<String> h5domain;
      private List<String> list;
      private List<String> h5idvar;

      public PtgamehostBean() {}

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

      @Override
      public String toString() {
        // Prints h5idvar before fldomain and h5domain, which is not the declaration order; list
        // comes last.
        return "PtgamehostBean{"
            + "name='"
            + name
            + '\''
            + ", h5idvar="
            + h5idvar
            + ", fldomain="
            + fldomain
            + ", h5domain="
            + h5domain
            + ", list="
            + list
            + '}';
      }
    }

    /**
     * Has the same seven members as DomainMGuanfangcaiBean but is its own type, so a member added
     * to one is not picked up by the other.
     */
    public static class DomainGuanfangcaiBean implements Serializable {

      private String check_path;
      private String name;
      private String url_path;
      private List<String> list_test_new;
      private List<String> list_new;
      private List<String> list_test;
      private List<String> list;
      public DomainGuanfangcaiBean(){}
      public String getCheck_path() {
        return check_path;
      }

      public List<String> getList() {
        return list;
      }

      public List<String> getList_new() {
        return list_new;
      }

      public List<String> getList_test() {
        return list_test;
      }

      public List<String> getList_test_new() {
        return list_test_new;
      }

      public String getName() {
        return name;
      }

      public String getUrl_path() {
        return url_path;
      }

      public void setCheck_path(String check_path) {
        this.check_path = check_path;
      }

      public void setList(List<String> list) {
        this.list = list;
      }

      public void setList_new(List<String> list_new) {
        this.list_new = list_new;
      }

      public void setList_test(List<String> list_test) {
        this.list_test = list_test;
      }

      public void setList_test_new(List<String> list_test_new) {
        this.list_test_new = list_test_new;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setUrl_path(String url_path) {
        this.url_path = url_path;
      }

      @Override
      public String toString() {
        return "DomainGuanfangcaiBean{"
            + "check_path='"
            + check_path
            + '\''
            + ", name='"
            + name
            + '\''
            + ", url_path='"
            + url_path
            + '\''
            + ", list_test_new="
            + list_test_new
            + ", list_new="
            + list_new
            + ", list_test="
            + list_test
            + ", list="
            + list
            + '}';
      }
    }

    /**
     * app_open is a primitive int, so an unset value reads as 0 rather than null, and a caller
     * cannot tell an unset flag from an explicit 0.
     */
    public static class OtherConfigBean implements Serializable {

      private int app_open;
      private String app_url;
      private String app_Ios;
      public OtherConfigBean(){}
      public int getApp_open() {
        return app_open;
      }

      public String getApp_url() {
        return app_url;
      }

      public String getApp_Ios() {
        return app_Ios;
      }

      public void setApp_open(int app_open) {
        this.app_open = app_open;
      }

      public void setApp_url(String app_url) {
        this.app_url = app_url;
      }

      public void setApp_Ios(String app_Ios) {
        this.app_Ios = app_Ios;
      }

      @Override
      public String toString() {
        return "OtherConfigBean{"
            + "app_open="
            + app_open
            + ", app_url='"
            + app_url
            + '\''
            + ", app_Ios='"
            + app_Ios
            + '\''
            + '}';
      }
    }

    /**
     * A name plus a list of ListBean wrappers, each carrying one domain string; it mirrors
     * AgDomainBean with its own element type.
     */
    public static class FrontDomainBean implements Serializable {
      private String name;
      private List<ListBean> list;
      public FrontDomainBean(){}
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

      @Override
      public String toString() {
        return "FrontDomainBean{" + "name='" + name + '\'' + ", list=" + list + '}';
      }

      /**
       * Holds one domain string and prints as ListBean{domain='...'} inside the enclosing list's
       * brackets.
       */
      public static class ListBean implements Serializable {
        private String domain;
        public ListBean(){}
        public String getDomain() {
          return domain;
        }

        public void setDomain(String domain) {
          this.domain = domain;
        }

        @Override
        public String toString() {
          return "ListBean{" + "domain='" + domain + '\'' + '}';
        }
      }
    }

    /**
     * Uses the common four-member shape; toString gives the same layout as the other three, e.g.
     * DomainPc28Bean{check_path='a', name='b', url_path='c', list=[d]}.
     */
    public static class DomainPc28Bean implements Serializable {
      private String check_path;
      private String name;
      private String url_path;
      private List<String> list;
      public DomainPc28Bean(){}
      public String getCheck_path() {
        return check_path;
      }

      public String getName() {
        return name;
      }

      public String getUrl_path() {
        return url_path;
      }

      public List<String> getList() {
        return list;
      }

      public void setCheck_path(String check_path) {
        this.check_path = check_path;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setUrl_path(String url_path) {
        this.url_path = url_path;
      }

      public void setList(List<String> list) {
        this.list = list;
      }

      @Override
      public String toString() {
        return "DomainPc28Bean{" +
            "check_path='" + check_path + '\'' +
            ", name='" + name + '\'' +
            ", url_path='" + url_path + '\'' +
            ", list=" + list +
            '}';
      }
    }

    /**
     * Holds a name and six URL strings, all independent and null until set; it declares no
     * constructor, so only the implicit no-argument one exists, and no toString, so printing it
     * shows only the class name and hash code.
     */
    public static class DomainDcHelp implements Serializable {
      /**
       * Each URL is read only through its own getter; when one is null, no other field stands in
       * for it.
       */
      private String  url_cgp_draw_help;
      private String  url_cgp_pay_help;
      private String  url_draw_help;
      private String  url_gopay_draw_help;
      private String  url_gopay_pay_help;
      private String  url_pay_help;
      private String  name;

      public String getName() {
        return name;
      }

      public String getUrl_cgp_draw_help() {
        return url_cgp_draw_help;
      }

      public String getUrl_cgp_pay_help() {
        return url_cgp_pay_help;
      }

      public String getUrl_draw_help() {
        return url_draw_help;
      }

      public String getUrl_gopay_draw_help() {
        return url_gopay_draw_help;
      }

      public String getUrl_gopay_pay_help() {
        return url_gopay_pay_help;
      }

      public String getUrl_pay_help() {
        return url_pay_help;
      }

      public void setName(String name) {
        this.name = name;
      }

      public void setUrl_cgp_draw_help(String url_cgp_draw_help) {
        this.url_cgp_draw_help = url_cgp_draw_help;
      }

      public void setUrl_cgp_pay_help(String url_cgp_pay_help) {
        this.url_cgp_pay_help = url_cgp_pay_help;
      }

      public void setUrl_draw_help(String url_draw_help) {
        this.url_draw_help = url_draw_help;
      }

      public void setUrl_gopay_draw_help(String url_gopay_draw_help) {
        this.url_gopay_draw_help = url_gopay_draw_help;
      }

      public void setUrl_gopay_pay_help(String url_gopay_pay_help) {
        this.url_gopay_pay_help = url_gopay_pay_help;
      }

      public void setUrl_pay_help(String url_pay_help) {
        this.url_pay_help = url_pay_help;
      }
    }
  }
}
