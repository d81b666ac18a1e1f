/*
 * Holds a response whose data is a list of DataBean entries, each with a tongdao, its amount
 * limits, several text fields and a nested list of BanksBean entries. The beans are plain mutable
 * holders, created empty and filled through setters; none of them implements Serializable, unlike
 * the section beans in AppSiteConfigBean. Besides the loaded values, each DataBean carries an
 * isCheck flag that only setCheck changes.
 */
package com.tordevio.ds.domain;

import java.util.List;

public class BankOnlineListBean extends ResultData {
  private List<DataBean> data;

  public List<DataBean> getData() {
    return data;
  }

  public void setData(List<DataBean> data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "BankOnlineListBean{" + "data=" + data + '}';
  }

  public static class DataBean {
    private List<BanksBean> banks;
    private String fixedMoney;
    /**
     * Both limits are primitives, so an entry without them reads as 0.0 for each; the bean keeps
     * whatever values it is given, with no ordering enforced between the two.
     */
    private double limitDown;
    private double limitUp;
    private String mark;
    private String moneyQuick;
    private String tongdao;
    private String tongdaoName;

    /**
     * Starts false for each new entry; the accessors isCheck and setCheck describe a bean property
     * named check, while the field itself is named isCheck, which matters to anything that maps
     * fields rather than accessors.
     */
    private boolean isCheck = false;
    public DataBean(){}
    public List<BanksBean> getBanks() {
      return banks;
    }

    public String getFixedMoney() {
      return fixedMoney;
    }

    public double getLimitDown() {
      return limitDown;
    }

    public double getLimitUp() {
      return limitUp;
    }

    public String getMark() {
      return mark;
    }

    public String getMoneyQuick() {
      return moneyQuick;
    }

    public String getTongdao() {
      return tongdao;
    }

    public String getTongdaoName() {
      return tongdaoName;
    }

    public boolean isCheck() {
      return isCheck;
    }

    public void setBanks(List<BanksBean> banks) {
      this.banks = banks;
    }

    public void setCheck(boolean check) {
      isCheck = check;
    }

    public void setFixedMoney(String fixedMoney) {
      this.fixedMoney = fixedMoney;
    }

    public void setLimitDown(double limitDown) {
      this.limitDown = limitDown;
    }

    public void setLimitUp(double limitUp) {
      this.limitUp = limitUp;
    }

    public void setMark(String mark) {
      this.mark = mark;
    }

    public void setMoneyQuick(String moneyQuick) {
      this.moneyQuick = moneyQuick;
    }

    public void setTongdao(String tongdao) {
      this.tongdao = tongdao;
    }

    public void setTongdaoName(String tongdaoName) {
      this.tongdaoName = tongdaoName;
    }

    @Override
    public String toString() {
      // Prints only tongdao, the two limits and banks; fixedMoney, mark, moneyQuick, tongdaoName
      // and isCheck do not appear, so an empty entry prints as DataBean{tongdao='null',
      // limitUp=0.0, limitDown=0.0, banks=null}.
      return "DataBean{"
          + "tongdao='"
          + tongdao
          + '\''
          + ", limitUp="
          + limitUp
          + ", limitDown="
          + limitDown
          + ", banks="
          + banks
          + '}';
    }

    /**
     * Keeps the id and both codes as strings, so no numeric parsing or range check happens here.
     */
    public static class BanksBean {
      private String bankCodePic;
      private String bankCode;
      private String bankName;
      private String id;
      public BanksBean(){}
      public String getBankCode() {
        return bankCode;
      }

      public String getBankCodePic() {
        return bankCodePic;
      }

      public String getBankName() {
        return bankName;
      }

      public String getId() {
        return id;
      }

      public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
      }

      public void setBankCodePic(String bankCodePic) {
        this.bankCodePic = bankCodePic;
      }

      public void setBankName(String bankName) {
        this.bankName = bankName;
      }

      public void setId(String id) {
        this.id = id;
      }

      @Override
      public String toString() {
        return "BanksBean{"
            + "bankCodePic='"
            + bankCodePic
            + '\''
            + ", bankCode='"
            + bankCode
            + '\''
            + ", bankName='"
            + bankName
            + '\''
            + ", id='"
            + id
            + '\''
            + '}';
      }
    }
  }
}
