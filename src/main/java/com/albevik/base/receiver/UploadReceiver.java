package com.albevik.base.receiver;

/**
 * Names the upload progress broadcast: FileUploader sends it with this class's simple name as the
 * action and the extras fileId, romotePath, state and percent.
 */
public final class UploadReceiver {
    private UploadReceiver() {
    }
}
