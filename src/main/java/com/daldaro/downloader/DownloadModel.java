/*
 * A plain bean that travels between components as a Parcel. writeToParcel writes id, fileName,
 * path and url, and the Parcel constructor reads them back in that same order.
 */
package com.daldaro.downloader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The task a callback or broadcast reports: its id, file name, local path and url.
 */
public class DownloadModel implements Parcelable {
  private int id;
  private String fileName;
  private String path;
  private String url;

  public DownloadModel() {
  }

  /**
   * Must read in exactly the order writeToParcel writes; a field added on one side must be added
   * on the other.
   */
  protected DownloadModel(Parcel in) {
    id = in.readInt();
    fileName = in.readString();
    path = in.readString();
    url = in.readString();
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(fileName);
    dest.writeString(path);
    dest.writeString(url);
  }

  /**
   * Android finds this static field by the name CREATOR when it rebuilds a DownloadModel from a
   * Parcel.
   */
  public static final Creator<DownloadModel> CREATOR = new Creator<DownloadModel>() {
    @Override public DownloadModel createFromParcel(Parcel in) {
      return new DownloadModel(in);
    }

    @Override public DownloadModel[] newArray(int size) {
      return new DownloadModel[size];
    }
  };
}
