package com.WelreVio.model.cartinfo;

/**
 * One row of a bill: a label and an amount already formatted for display. The id lets a screen
 * find its row again to change the amount.
 */
public class FooddooBillItem {

	private int id;

	private String name;

	private String amount;

	public FooddooBillItem(int id, String name, String amount) {
		this.id = id;
		this.name = name;
		this.amount = amount;
	}

	public int getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public String getAmount(){
		return amount;
	}

	public void setAmount(String amount){
		this.amount = amount;
	}

}
