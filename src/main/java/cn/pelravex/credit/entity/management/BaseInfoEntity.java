/*
 * Carries a status string, a success string and a nested DataBean of personal and contact strings,
 * and moves them across Android Parcels. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructors read them back in that same order. The CREATOR objects are what Android uses
 * to rebuild instances and arrays. In both classes, toString, writeToParcel and createFromParcel
 * first call PatchProxy.proxy with the static changeQuickRedirect. They run their own body only
 * when the returned result is not supported; otherwise they return or rely on the redirected
 * result.
 */
package cn.pelravex.credit.entity.management;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;


public class BaseInfoEntity implements Parcelable {
    /**
     * Static, so one value is shared by every instance and passed to PatchProxy.proxy on each
     * proxied call; the inner classes and the CREATOR declare separate fields of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String status;
    private String success;
    private DataBean data;

    /**
     * Example: status "1", success "true" and data null give BaseInfoEntity{status='1',
     * success='true', data=null}. A non-null data inserts DataBean.toString output instead.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1126, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "BaseInfoEntity{status=\'" + this.status + '\'' + ", success=\'" + this.success + '\'' + ", data=" + this.data + '}';
        }
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuccess() {
        return this.success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public DataBean getData() {
        return this.data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order status, success, data must match the Parcel constructor below. Adding or moving a
     * field on only one side shifts every later read. Nothing is written here when the proxy
     * result is supported. writeParcelable records data's class before its fields, so a null data
     * is stored as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1127, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            dest.writeString(this.status);
            dest.writeString(this.success);
            dest.writeParcelable(this.data, flags);
        }
    }

    /**
     * Leaves all three fields null until the setters run.
     */
    public BaseInfoEntity() {
    }

    /**
     * Reads in the order writeToParcel wrote. DataBean's class loader is passed so that
     * readParcelable can resolve the stored class into a DataBean.
     */
    public BaseInfoEntity(Parcel in) {
        this.status = in.readString();
        this.success = in.readString();
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild BaseInfoEntity objects
     * and arrays from a Parcel.
     */
    public static final Creator<BaseInfoEntity> CREATOR = new Creator<BaseInfoEntity>() {
        // This anonymous class has its own redirect field, separate from the outer class's field.
        public static ChangeQuickRedirect changeQuickRedirect;

        // Returns the redirected object when the proxy result is supported; otherwise it builds
        // one through the Parcel constructor.
        @Override
        public BaseInfoEntity createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1128, new Class[]{Parcel.class}, BaseInfoEntity.class);
            if (result.isSupported) {
                return (BaseInfoEntity) result.result;
            } else {
                return new BaseInfoEntity(source);
            }
        }

        // Not proxied; returns an array of nulls of the requested size.
        @Override
        public BaseInfoEntity[] newArray(int size) {
            return new BaseInfoEntity[size];
        }
    };

    /**
     * Fifteen string fields of identity, address, work, family and emergency-contact data. Each
     * field has a plain getter and setter that neither check nor change the value.
     */
    public static class DataBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String realName;
        private String idCard;
        private String mobile;
        private String hujiAddress;
        private String liveAddress;
        private String workAddress;
        private String salaryDay;
        private String companyName;
        private String companyPhone;
        private String marryStatus;
        private String educationLevel;
        private String sosContactRelation1;
        private String sosContactPhone1;
        private String sosContactRelation2;
        private String sosContactPhone2;

        /**
         * Lists all fifteen fields as name='value' in declaration order. A null field prints as
         * the text null inside quotes, for example realName='null'.
         */
        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1129, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                return "DataBean{" +
                        "realName=\'" + realName + '\'' +
                        ", idCard=\'" + idCard + '\'' +
                        ", mobile=\'" + mobile + '\'' +
                        ", hujiAddress=\'" + hujiAddress + '\'' +
                        ", liveAddress=\'" + liveAddress + '\'' +
                        ", workAddress=\'" + workAddress + '\'' +
                        ", salaryDay=\'" + salaryDay + '\'' +
                        ", companyName=\'" + companyName + '\'' +
                        ", companyPhone=\'" + companyPhone + '\'' +
                        ", marryStatus=\'" + marryStatus + '\'' +
                        ", educationLevel=\'" + educationLevel + '\'' +
                        ", sosContactRelation1=\'" + sosContactRelation1 + '\'' +
                        ", sosContactPhone1=\'" + sosContactPhone1 + '\'' +
                        ", sosContactRelation2=\'" + sosContactRelation2 + '\'' +
                        ", sosContactPhone2=\'" + sosContactPhone2 + '\'' +
                        '}';
            }
        }

        /**
         * Leaves every field null; the setters fill them.
         */
        public DataBean() {
        }

        public String getRealName() {
            return this.realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCard() {
            return this.idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getMobile() {
            return this.mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHujiAddress() {
            return this.hujiAddress;
        }

        public void setHujiAddress(String hujiAddress) {
            this.hujiAddress = hujiAddress;
        }

        public String getLiveAddress() {
            return this.liveAddress;
        }

        public void setLiveAddress(String liveAddress) {
            this.liveAddress = liveAddress;
        }

        public String getWorkAddress() {
            return this.workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getSalaryDay() {
            return this.salaryDay;
        }

        public void setSalaryDay(String salaryDay) {
            this.salaryDay = salaryDay;
        }

        public String getCompanyName() {
            return this.companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyPhone() {
            return this.companyPhone;
        }

        public void setCompanyPhone(String companyPhone) {
            this.companyPhone = companyPhone;
        }

        public String getMarryStatus() {
            return this.marryStatus;
        }

        public void setMarryStatus(String marryStatus) {
            this.marryStatus = marryStatus;
        }

        public String getEducationLevel() {
            return this.educationLevel;
        }

        public void setEducationLevel(String educationLevel) {
            this.educationLevel = educationLevel;
        }

        public String getSosContactRelation1() {
            return this.sosContactRelation1;
        }

        public void setSosContactRelation1(String sosContactRelation1) {
            this.sosContactRelation1 = sosContactRelation1;
        }

        public String getSosContactPhone1() {
            return this.sosContactPhone1;
        }

        public void setSosContactPhone1(String sosContactPhone1) {
            this.sosContactPhone1 = sosContactPhone1;
        }

        public String getSosContactRelation2() {
            return this.sosContactRelation2;
        }

        public void setSosContactRelation2(String sosContactRelation2) {
            this.sosContactRelation2 = sosContactRelation2;
        }

        public String getSosContactPhone2() {
            return this.sosContactPhone2;
        }

        public void setSosContactPhone2(String sosContactPhone2) {
            this.sosContactPhone2 = sosContactPhone2;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fifteen strings as a bare sequence with no names or count, so the Parcel
         * constructor must read them in exactly this order. Swapping two writes without swapping
         * the matching reads would, for example, put the mobile value into idCard. Nothing is
         * written when the proxy result is supported.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1130, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                dest.writeString(this.realName);
                dest.writeString(this.idCard);
                dest.writeString(this.mobile);
                dest.writeString(this.hujiAddress);
                dest.writeString(this.liveAddress);
                dest.writeString(this.workAddress);
                dest.writeString(this.salaryDay);
                dest.writeString(this.companyName);
                dest.writeString(this.companyPhone);
                dest.writeString(this.marryStatus);
                dest.writeString(this.educationLevel);
                dest.writeString(this.sosContactRelation1);
                dest.writeString(this.sosContactPhone1);
                dest.writeString(this.sosContactRelation2);
                dest.writeString(this.sosContactPhone2);
            }
        }

        /**
         * Mirrors writeToParcel with one readString per field, in the same order; any field may
         * come back null.
         */
        public DataBean(Parcel in) {
            this.realName = in.readString();
            this.idCard = in.readString();
            this.mobile = in.readString();
            this.hujiAddress = in.readString();
            this.liveAddress = in.readString();
            this.workAddress = in.readString();
            this.salaryDay = in.readString();
            this.companyName = in.readString();
            this.companyPhone = in.readString();
            this.marryStatus = in.readString();
            this.educationLevel = in.readString();
            this.sosContactRelation1 = in.readString();
            this.sosContactPhone1 = in.readString();
            this.sosContactRelation2 = in.readString();
            this.sosContactPhone2 = in.readString();
        }

        /**
         * Serves both the outer readParcelable call and Android's own rebuilding of DataBean
         * instances, and keeps its own redirect field.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Follows the same pattern as the outer CREATOR: the redirected result when supported,
            // otherwise the Parcel constructor.
            @Override
            public DataBean createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1131, new Class[]{Parcel.class}, DataBean.class);
                if (result.isSupported) {
                    return (DataBean) result.result;
                } else {
                    return new DataBean(source);
                }

            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
