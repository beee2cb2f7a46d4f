/*
 * Holds the agency list as DataBean objects. Each DataBean carries a name, an id and a status
 * string, and is written into a Parcel and rebuilt from one through CREATOR.
 */
package cn.pelravex.credit.entity.score;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Agencies that can be authorized; a DataBean travels between screens as a Parcelable extra.
 */
public class AgencyEntity {

    /**
     * data stays null until it is set, so check it before reading.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * orgStatus "1" marks an agency that cannot be selected.
     */
    public static class DataBean implements Parcelable {

        private String orgName;
        private String orgId;
        private String orgStatus;

        public DataBean() {
        }

        /**
         * If this order and the order in writeToParcel differ, the receiving screen gets the
         * strings in the wrong fields, such as the id in orgName.
         */
        protected DataBean(Parcel in) {
            this.orgName = in.readString();
            this.orgId = in.readString();
            this.orgStatus = in.readString();
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgId() {
            return orgId;
        }

        public String getOrgStatus() {
            return orgStatus;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Written in the order the Parcel constructor reads: orgName, orgId, orgStatus.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orgName);
            dest.writeString(this.orgId);
            dest.writeString(this.orgStatus);
        }

        /**
         * Android finds this factory by the exact name CREATOR, so it must stay a public static
         * field with that name.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // The array it returns holds only nulls, one slot for each of size.
                return new DataBean[size];
            }
        };
    }
}
