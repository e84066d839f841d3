/*
 * LiveScore holds the state of one match as public fields, with five single values and ten string
 * lists for goals and cards, split between the two sides. Each single-value setter replaces the
 * stored value. Each list setter appends one entry, so repeated calls build up the history of
 * events.
 */
package garrenia.app;

import java.util.ArrayList;

public class LiveScore {
	/**
	 * These five single values start as null and stay null until their setters run; a null
	 * argument is stored as is.
	 */
	public String teamAgainst;
	public String homeOrAway;
	public String leagueType;
	public String realTimeResult;
	public String minute;
	/**
	 * The scorer lists pair up by index: entry i of scorerForName matches entry i of scorerForTime
	 * only if callers append to both in the same order, because nothing here checks that their
	 * lengths agree.
	 */
	public ArrayList<String> scorerForName = new ArrayList<String>();
	public ArrayList<String> scorerForTime = new ArrayList<String>();
	public ArrayList<String> scorerAgainstTime = new ArrayList<String>();
	public ArrayList<String> scorerAgainstName = new ArrayList<String>();
	/**
	 * The card-for lists follow the same index pairing across color, name and time, and so do the
	 * three card-against lists below.
	 */
	public ArrayList<String> cardForColor = new ArrayList<String>();
	public ArrayList<String> cardForName = new ArrayList<String>();
	public ArrayList<String> cardForTime = new ArrayList<String>();
	public ArrayList<String> cardAgainstColor = new ArrayList<String>();
	public ArrayList<String> cardAgainstName = new ArrayList<String>();
	public ArrayList<String> cardAgainstTime = new ArrayList<String>();

	public void setTeamAgainst(String teamAgainst) {
		this.teamAgainst = teamAgainst;
	}

	public void setHomeOrAway(String homeOrAway) {
		this.homeOrAway = homeOrAway;
	}

	public void setLeagueType(String leagueType) {
		this.leagueType = leagueType;
	}

	public void setRealTimeResult(String realTimeResult) {
		this.realTimeResult = realTimeResult;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	/**
	 * Each call adds one entry and keeps the earlier ones, so the same name given twice is stored
	 * twice. This class has no method that clears or removes entries.
	 */
	public void setScorerForName(String name) {
		this.scorerForName.add(name);
	}

	public void setScorerForTime(String time) {
		this.scorerForTime.add(time);
	}

	public void setScorerAgainstName(String name) {
		this.scorerAgainstName.add(name);
	}

	public void setScorerAgainstTime(String time) {
		this.scorerAgainstTime.add(time);
	}

	public void setCardForColor(String color) {
		this.cardForColor.add(color);
	}

	public void setCardForTime(String time) {
		this.cardForTime.add(time);
	}

	public void setCardForName(String name) {
		this.cardForName.add(name);
	}

	public void setCardAgainstColor(String color) {
		this.cardAgainstColor.add(color);
	}

	public void setCardAgainstTime(String time) {
		this.cardAgainstTime.add(time);
	}

	public void setCardAgainstName(String name) {
		this.cardAgainstName.add(name);
	}

	public String getTeamAgainst() {
		return teamAgainst;
	}

	public String getHomeOrAway() {
		return homeOrAway;
	}

	public String getLeagueType() {
		return leagueType;
	}

	public String getRealTimeResult() {
		return realTimeResult;
	}

	public String getMinute() {
		return minute;
	}

	/**
	 * These getters return the field's own ArrayList rather than a copy, so any change a caller
	 * makes through the result also changes this object.
	 */
	public ArrayList<String> getScorerForName() {
		return scorerForName;
	}

	public ArrayList<String> getScorerForTime() {
		return scorerForTime;
	}

	public ArrayList<String> getScorerAgainstName() {
		return scorerAgainstName;
	}

	public ArrayList<String> getScorerAgainstTime() {
		return scorerAgainstTime;
	}

	public ArrayList<String> getCardForColor() {
		return cardForColor;
	}

	public ArrayList<String> getCardForName() {
		return cardForName;
	}

	public ArrayList<String> getCardForTime() {
		return cardForTime;
	}

	public ArrayList<String> getCardAgainstColor() {
		return cardAgainstColor;
	}

	public ArrayList<String> getCardAgainstName() {
		return cardAgainstName;
	}

	public ArrayList<String> getCardAgainstTime() {
		return cardAgainstTime;
	}

}
