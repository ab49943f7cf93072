/*
 * Holds one audio entry for a selectable list: a display name, a size, an icon path and a
 * selection flag, each with a plain getter and setter. A new instance starts unselected, with size
 * 0 and null strings.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_model;

public class Luko_AudioItems {

    String audio_video_name;
    long audio_video_size;
    String audio_video_icon_path;
    boolean isAudioSelected;


    public boolean getIsAudioSelected() {
        return isAudioSelected;
    }

    public void setIsAudioSelected(boolean isAudioSelected) {
        this.isAudioSelected = isAudioSelected;
    }

    public String getAudio_video_name() {
        return audio_video_name;
    }

    public void setAudio_video_name(String audio_video_name) {
        this.audio_video_name = audio_video_name;
    }

    public long getAudio_video_size() {
        return audio_video_size;
    }

    public void setAudio_video_size(long audio_video_size) {
        this.audio_video_size = audio_video_size;
    }

    public String getAudio_video_icon_path() {
        return audio_video_icon_path;
    }

    public void setAudio_video_icon_path(String audio_video_icon_path) {
        this.audio_video_icon_path = audio_video_icon_path;
    }
}
