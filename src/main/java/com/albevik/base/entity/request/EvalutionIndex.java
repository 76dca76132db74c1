/*
 * A Parcelable holder for one index entry, so it can be passed between Android components.
 * writeToParcel flattens the fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Only six fields have setters;
 * Description, MarkType, Score and the attachment list are assigned through the public fields.
 */
package com.albevik.base.entity.request;

import android.os.Parcel;
import android.os.Parcelable;
import com.albevik.base.entity.Attachment;
import java.util.List;

/**
 * One scored index of an evaluation: the index (and its parent), the member it scores, the
 * score or text given and its attachments.
 */
public class EvalutionIndex implements Parcelable {
    public String PIndexId;
    public String Id;
    public String ObjectId;
    public int IndexType;
    public String IndexName;
    public String IndexPicture;
    public List<Attachment> AattachmentList;
    public String Description;
    public int MarkType;
    public double Score;

    public EvalutionIndex() {
    }

    /**
     * Reads must match writeToParcel step for step. Swapping a pair such as IndexType and
     * IndexName would read an int where a string was written and corrupt every later field.
     */
    protected EvalutionIndex(Parcel in) {
        PIndexId = in.readString();
        Id = in.readString();
        ObjectId = in.readString();
        IndexType = in.readInt();
        IndexName = in.readString();
        IndexPicture = in.readString();
        // createTypedArrayList returns null when a null list was written, so a missing attachment
        // list comes back as null rather than as an empty list.
        AattachmentList = in.createTypedArrayList(Attachment.CREATOR);
        Description = in.readString();
        MarkType = in.readInt();
        Score = in.readDouble();
    }

    public void setPIndexId(String pIndexId) {
        this.PIndexId = pIndexId;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public void setObjectId(String objectId) {
        this.ObjectId = objectId;
    }

    public void setIndexType(int indexType) {
        this.IndexType = indexType;
    }

    public void setIndexName(String indexName) {
        this.IndexName = indexName;
    }

    public void setIndexPicture(String indexPicture) {
        this.IndexPicture = indexPicture;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PIndexId);
        dest.writeString(Id);
        dest.writeString(ObjectId);
        dest.writeInt(IndexType);
        dest.writeString(IndexName);
        dest.writeString(IndexPicture);
        dest.writeTypedList(AattachmentList);
        dest.writeString(Description);
        dest.writeInt(MarkType);
        dest.writeDouble(Score);
    }

    /**
     * Parcel readers look up this static field by name, so it must stay public static final and be
     * named CREATOR.
     */
    public static final Creator<EvalutionIndex> CREATOR = new Creator<EvalutionIndex>() {
        @Override
        public EvalutionIndex createFromParcel(Parcel in) {
            return new EvalutionIndex(in);
        }

        @Override
        public EvalutionIndex[] newArray(int size) {
            return new EvalutionIndex[size];
        }
    };
}
