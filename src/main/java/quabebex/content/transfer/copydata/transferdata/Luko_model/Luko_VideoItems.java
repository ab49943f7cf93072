package quabebex.content.transfer.copydata.transferdata.Luko_model;

/**
 * One picked video entry; Luko_AudioItems already holds an audio or video entry's fields.
 */
public class Luko_VideoItems extends Luko_AudioItems {
}
