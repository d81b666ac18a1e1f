/*
 * Pairs a bank string with a rate kept as text; it can be created empty and filled through
 * setters, or filled at once through the two-argument constructor.
 */
package com.tordevio.ds.domain;

import java.io.Serializable;

public class BankRate implements Serializable {
  private String bank;
  private String rate;
  public BankRate(){

  }
  public String getBank() {
    return bank;
  }

  public String getRate() {
    return rate;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }

  public void setRate(String rate) {
    this.rate = rate;
  }

  public BankRate(String bank, String rate) {
    this.bank = bank;
    this.rate = rate;
  }
}
