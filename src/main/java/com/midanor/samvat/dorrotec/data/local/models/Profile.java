/*
 * Room entity and Parcelable for a person's birth details, name and gender, passed between screens
 * and stored in profile_table. Every field is boxed, so each can be null both in its column and
 * across a Parcel.
 */
package com.midanor.samvat.dorrotec.data.local.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.midanor.samvat.dorrotec.data.network.models.response.Candidate;

/**
 * A person whose birth details the reports are made for. At most one row has selected = 1.
 */
@Entity(tableName = "profile_table")
public class Profile implements Parcelable {
  private Integer day;
  private Integer month;
  private Integer year;
  private Integer hour;
  private Integer min;
  private Candidate geoname;
  private String name;
  /**
   * 1 marks the selected profile; BaseRepository.updateProfile checks for exactly 1, and null
   * counts as not selected.
   */
  private Integer selected;
  private String gender;
  /**
   * Left null on a new profile so Room generates it on insert; saveProfileAbout and the selected
   * update require it afterwards.
   */
  @PrimaryKey(autoGenerate = true)
  private Integer id;

  public Profile() {
  }

  /**
   * Fields are read in exactly the order writeToParcel wrote them; adding a field means adding it
   * at the same position in both.
   */
  protected Profile(Parcel in) {
    day = (Integer) in.readValue(Integer.class.getClassLoader());
    month = (Integer) in.readValue(Integer.class.getClassLoader());
    year = (Integer) in.readValue(Integer.class.getClassLoader());
    hour = (Integer) in.readValue(Integer.class.getClassLoader());
    min = (Integer) in.readValue(Integer.class.getClassLoader());
    // writeSerializable accepts geoname only because Candidate is Serializable.
    geoname = (Candidate) in.readSerializable();
    name = in.readString();
    selected = (Integer) in.readValue(Integer.class.getClassLoader());
    gender = in.readString();
    id = (Integer) in.readValue(Integer.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue records a null as well as a number, matching readValue in the Parcel constructor.
    dest.writeValue(day);
    dest.writeValue(month);
    dest.writeValue(year);
    dest.writeValue(hour);
    dest.writeValue(min);
    dest.writeSerializable(geoname);
    dest.writeString(name);
    dest.writeValue(selected);
    dest.writeString(gender);
    dest.writeValue(id);
  }

  @Override
  public int describeContents() {
    // 0 since no file descriptors are written.
    return 0;
  }

  /**
   * Android finds this field by its CREATOR name when unparcelling.
   */
  public static final Creator<Profile> CREATOR = new Creator<Profile>() {
    @Override
    public Profile createFromParcel(Parcel in) {
      return new Profile(in);
    }

    @Override
    public Profile[] newArray(int size) {
      return new Profile[size];
    }
  };

  public Integer getDay() { return day; }

  public void setDay(Integer day) { this.day = day; }

  public Integer getMonth() { return month; }

  public void setMonth(Integer month) { this.month = month; }

  public Integer getYear() { return year; }

  public void setYear(Integer year) { this.year = year; }

  public Integer getHour() { return hour; }

  public void setHour(Integer hour) { this.hour = hour; }

  public Integer getMin() { return min; }

  public void setMin(Integer min) { this.min = min; }

  public Candidate getGeoname() { return geoname; }

  public void setGeoname(Candidate geoname) { this.geoname = geoname; }

  public String getName() { return name; }

  public void setName(String name) { this.name = name; }

  public Integer getSelected() { return selected; }

  public void setSelected(Integer selected) { this.selected = selected; }

  public String getGender() { return gender; }

  public void setGender(String gender) { this.gender = gender; }

  public Integer getId() { return id; }

  public void setId(Integer id) { this.id = id; }
}
