/*
 * Holds one image entry for the photo grids: a file path and selection flag read by the image
 * grid, plus a folder name and cover picture path read by the folder grid.
 */
package quabebex.content.transfer.copydata.transferdata.Luko_images_handling;

public class Luko_Model_Photo {
    String floder_name;

    public String getImages_path() {
        return images_path;
    }

    public void setImages_path(String images_path) {
        this.images_path = images_path;
    }

    String images_path;
    boolean isImageSel;
    String folder_pic;

    public String getFolder_pic() {
        return folder_pic;
    }

    public void setFolder_pic(String folder_pic) {
        this.folder_pic = folder_pic;
    }

    public boolean getisImageSel() {
        return isImageSel;
    }

    public void setIsImageSel(boolean isImageSel) {
        this.isImageSel = isImageSel;
    }

    public String getFloder_name() {
        return floder_name;
    }

    public void setFloder_name(String floder_name) {
        this.floder_name = floder_name;
    }
}
