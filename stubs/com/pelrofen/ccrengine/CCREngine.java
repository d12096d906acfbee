// Stand-in for com.pelrofen.ccrengine.CCREngine (renamed vendor bank-card recognition engine, not
// served). Only its result type is used by the app; the recogniser itself is not here.
package com.pelrofen.ccrengine;

import java.io.Serializable;

public class CCREngine {

	/** One recognised bank card, as the scan screen returns it under EXTRA_KEY_RESULT. */
	public static class ResultData implements Serializable {
		private static final long serialVersionUID = 1L;

		private String cardNumber;
		private String cardHolderName;
		private String cardInsName;
		private String cardInsId;
		private int bankCardType;
		private int creditCardType;
		private String cardValidThru;

		public ResultData(String cardNumber, String cardHolderName, String cardInsName, String cardInsId,
				int bankCardType, int creditCardType, String cardValidThru) {
			this.cardNumber = cardNumber;
			this.cardHolderName = cardHolderName;
			this.cardInsName = cardInsName;
			this.cardInsId = cardInsId;
			this.bankCardType = bankCardType;
			this.creditCardType = creditCardType;
			this.cardValidThru = cardValidThru;
		}

		public String getCardNumber() {
			return cardNumber;
		}

		public String getCardHolderName() {
			return cardHolderName;
		}

		public String getCardInsName() {
			return cardInsName;
		}

		public String getCardInsId() {
			return cardInsId;
		}

		public int getBankCardType() {
			return bankCardType;
		}

		public int getCreditCardType() {
			return creditCardType;
		}

		public String getCardValidThru() {
			return cardValidThru;
		}
	}
}
