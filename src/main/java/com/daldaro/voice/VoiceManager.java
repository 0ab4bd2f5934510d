/*
 * Plays short prerecorded voice clips through one shared MediaPlayer and puts the bundled clips on
 * the device. initVoice starts a background thread whose startFor copies a fixed set of raw mp3
 * resources into the app's external "voice" files directory. startSynthesizer turns a text into an
 * uppercase MD5 hex name, builds a path under that directory's 语音包 subfolder, and hands it to
 * playVoice, which resets the player, sets the source and starts it once asynchronous preparation
 * finishes. pause and playVoice both stop a clip in progress, and every call shares the single
 * player held by the eager singleton, which needs ApplicationContext.context to be set before the
 * class is first used.
 */
package com.daldaro.voice;

import android.media.MediaPlayer;

import com.daldaro.health.utils.FileUtil;
import com.daldaro.ptbasicres.base.ApplicationContext;
import com.daldaro.threadfactory.ThreadFactory;
import com.taldanor.health.R;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Callers reach the class only through getInstance, since the constructor is private, so every
 * playback request goes to the same player and a new request acts on whatever that player is doing
 * at the time.
 */
public class VoiceManager {

    /**
     * Created once in the constructor and reused for every clip; playVoice resets it before each
     * new source so the same object can return from a stopped, prepared or completed state to
     * idle.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Built eagerly during class initialization; static fields initialize in textual order, so
     * this runs before voice is computed, which works because the constructor never reads voice.
     */
    private static final VoiceManager mInstance = new VoiceManager();

    /**
     * The field is still null at this point, so the check always passes and the player is created;
     * with mInstance as the only caller, this happens once.
     */
    private VoiceManager() {
        //初始化
        if (this.mMediaPlayer == null) {
            this.mMediaPlayer = new MediaPlayer();
        }
    }

    /**
     * No lazy creation happens here, so every call returns the same object that was built when the
     * class loaded.
     */
    public synchronized static VoiceManager getInstance() {
        return mInstance;
    }

    /**
     * Absolute path of the app-specific external directory named voice, computed once during class
     * initialization, so ApplicationContext.context must already hold a usable Context when
     * VoiceManager is first touched or initializing the class fails. startFor copies files
     * straight into this directory, while startSynthesizer reads from its 语音包 subfolder.
     */
    private static final String voice = ApplicationContext.context.getExternalFilesDir("voice").getAbsolutePath();


    /**
     * Runs the copy on a new background thread instead of on the caller's thread. Calling it
     * again copies every clip again.
     */
    public void initVoice() {
        // The lambda runs startFor on the new thread and this method returns at once; nothing
        // reports when copying ends, so code that needs the copied files gets no signal that they
        // are all in place.
        new Thread(this::startFor).start();
    }


    /**
     * Copies the bundled clips one after another on the thread started by initVoice. Each call
     * passes the raw resource id, the target file name and the voice directory to
     * FileUtil.copyFilesFromRaw; the resource name is always voice_ followed by the file name
     * without its .mp3 suffix, so adding a clip means adding a raw resource and one matching line
     * in the same pattern.
     */
    private void startFor() {
        // The copies run strictly in sequence; how each one treats an existing target file or a
        // failed copy is decided inside FileUtil.copyFilesFromRaw, not in this method.
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_50807a85adee92b0e3a7a8f49415d5e2, "50807a85adee92b0e3a7a8f49415d5e2.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_6edbfee7c13f6b15665f6e74e6d58ed9, "6edbfee7c13f6b15665f6e74e6d58ed9.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_bee2f654d0e7511eecb5de4ddd6095d7, "bee2f654d0e7511eecb5de4ddd6095d7.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_ab8eaf3dd6281a9c300bac0e3d949a64, "ab8eaf3dd6281a9c300bac0e3d949a64.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_944cc083acecf4c25e7a560c6d5457a7, "944cc083acecf4c25e7a560c6d5457a7.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_56f1b5f84aa74308e55c1c64bcc3d927, "56f1b5f84aa74308e55c1c64bcc3d927.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_b713c57a9c9743ceb17094db1fa9089a, "b713c57a9c9743ceb17094db1fa9089a.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_321b0bd577d6eae60dca365c63941fbe, "321b0bd577d6eae60dca365c63941fbe.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_031872c897caa8286ac6fc76789f2fd1, "031872c897caa8286ac6fc76789f2fd1.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_f4663cf33b58964fce376d66f87cf20a, "f4663cf33b58964fce376d66f87cf20a.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_57e3e67c10198d163852c31837aeac98, "57e3e67c10198d163852c31837aeac98.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_6c749bf53b77b149738b7bafb6e0b851, "6c749bf53b77b149738b7bafb6e0b851.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_5b3dc71d5c2c0af5a3bb000fcfe1c9f8, "5b3dc71d5c2c0af5a3bb000fcfe1c9f8.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_d9d5a80e4bde05e4d8e5583c54e625cc, "d9d5a80e4bde05e4d8e5583c54e625cc.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_12773bc1b63d0165a7650514f2352f01, "12773bc1b63d0165a7650514f2352f01.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_b67c939d42ea7f7d9157f72ad1f8aa30, "b67c939d42ea7f7d9157f72ad1f8aa30.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_c2915a518f03dadd920f48cafc0df804, "c2915a518f03dadd920f48cafc0df804.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_da7ef108a21e3d3d019913a096f2f265, "da7ef108a21e3d3d019913a096f2f265.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_54be7bc4e6a4ac1c08b96ea26d003d3b, "54be7bc4e6a4ac1c08b96ea26d003d3b.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_1be1623fa2f4e38f2c6cc42038d7712c, "1be1623fa2f4e38f2c6cc42038d7712c.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_1fe478ce21e5691717f9c2b61bdc8216, "1fe478ce21e5691717f9c2b61bdc8216.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_cc1b6633c6a4f7b784401a4ca82ca21b, "cc1b6633c6a4f7b784401a4ca82ca21b.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_abad5cb4bafbe7340cd355029ee33933, "abad5cb4bafbe7340cd355029ee33933.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_87db5586f1f8f327ebecb4ce426d56af, "87db5586f1f8f327ebecb4ce426d56af.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_3a991a4ca55afdf4dce9f669bee9b581, "3a991a4ca55afdf4dce9f669bee9b581.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_7884a1d9cd3a4323a5ec711aa2ba6f56, "7884a1d9cd3a4323a5ec711aa2ba6f56.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_c61efdc999b11a3984f00557d27dab19, "c61efdc999b11a3984f00557d27dab19.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_5f0c0bf32dc11513c55cbf2597c9fe68, "5f0c0bf32dc11513c55cbf2597c9fe68.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_453a0b40b9ecb4a47596e114156ffd85, "453a0b40b9ecb4a47596e114156ffd85.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_bae6d255464ee073a0ca8f64ff5b659c, "bae6d255464ee073a0ca8f64ff5b659c.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_e89233bde40499f5751a134f892c3047, "e89233bde40499f5751a134f892c3047.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_df850e207b2e13a11c8c6fadb2c8894b, "df850e207b2e13a11c8c6fadb2c8894b.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_dec77c17d599c08edb113f37111fec1d, "dec77c17d599c08edb113f37111fec1d.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_c39755b3253e140cc94e4cf80c260cac, "c39755b3253e140cc94e4cf80c260cac.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_fa2b5f1c403bf19f843b74ca7b5305db, "fa2b5f1c403bf19f843b74ca7b5305db.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_ca6bc2b183851104910aa210f08dc99f, "ca6bc2b183851104910aa210f08dc99f.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_1e92fc4c98370ac1277fd6d3431d9bed, "1e92fc4c98370ac1277fd6d3431d9bed.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_734361c94d71b9866730dee279385f39, "734361c94d71b9866730dee279385f39.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_4841e594c4f67ede7ae6892b1a4fafd3, "4841e594c4f67ede7ae6892b1a4fafd3.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_f8e0bd41308d603978a0087e973b7d45, "f8e0bd41308d603978a0087e973b7d45.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_e4b9edc8d537ffd9936a0adea8c50191, "e4b9edc8d537ffd9936a0adea8c50191.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_103c78c6c579a2c9627e920a95223336, "103c78c6c579a2c9627e920a95223336.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_7fdb7c1c1dff730f966ba9a2fd39c433, "7fdb7c1c1dff730f966ba9a2fd39c433.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_f11af9e7bfddffadbe03168e7964a982, "f11af9e7bfddffadbe03168e7964a982.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_40cd7f6b1a0d79fc6c81aa700678b6ad, "40cd7f6b1a0d79fc6c81aa700678b6ad.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_29942b8799f79f7aebe16edee40b5c14, "29942b8799f79f7aebe16edee40b5c14.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_0e351ec3e5eb7b38198d651f05b4b3bd, "0e351ec3e5eb7b38198d651f05b4b3bd.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_c4d4167273cfce21e021ebdaf5618469, "c4d4167273cfce21e021ebdaf5618469.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_5dbf8c9f2b999dcf6571a6a86f555deb, "5dbf8c9f2b999dcf6571a6a86f555deb.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_0b38da19355866cb1eb2814aa7db62e7, "0b38da19355866cb1eb2814aa7db62e7.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_53479d042a30c0cae282afbe6b09c6dc, "53479d042a30c0cae282afbe6b09c6dc.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_555e4f9303e9874b87f31fcc94055ed6, "555e4f9303e9874b87f31fcc94055ed6.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_2e0503845cfa9bd700a71051d6d2cf48, "2e0503845cfa9bd700a71051d6d2cf48.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_6a1161ed19e5a5c8503c7174aba51061, "6a1161ed19e5a5c8503c7174aba51061.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_d93cba1bfb45df3dbb65ee6ec737eb0e, "d93cba1bfb45df3dbb65ee6ec737eb0e.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_1530583cc83c910e2f72d1eeefd8a381, "1530583cc83c910e2f72d1eeefd8a381.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_557491adda1e0ee00f498014afe4a2d1, "557491adda1e0ee00f498014afe4a2d1.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_fee4d1f8877777c686e7dead1c6fad08, "fee4d1f8877777c686e7dead1c6fad08.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_a5740f302de032936c142ba55bd62a2a, "a5740f302de032936c142ba55bd62a2a.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_25403145b990e4b670af31f82222b907, "25403145b990e4b670af31f82222b907.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_2a2643414094793ab0f7b0ce881eaf05, "2a2643414094793ab0f7b0ce881eaf05.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_a12cdd15eb9404c02e044aaf2c365240, "a12cdd15eb9404c02e044aaf2c365240.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_267d62b544b3148a3fa85cc317d31009, "267d62b544b3148a3fa85cc317d31009.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_ba6e2eea668018decae126494ba76108, "ba6e2eea668018decae126494ba76108.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_2eec7b2216b3c299c85d5660b6925da6, "2eec7b2216b3c299c85d5660b6925da6.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_3f458975a39ed746d4ecfbf79c32a2cb, "3f458975a39ed746d4ecfbf79c32a2cb.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_93a533609b58b226fa6f798781624ed0, "93a533609b58b226fa6f798781624ed0.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_ef14741b66550b82585a82d19c463a8d, "ef14741b66550b82585a82d19c463a8d.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_8770111faa90d7642caa26ae7c37a57a, "8770111faa90d7642caa26ae7c37a57a.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_f5195a7a1b912384d6128204692aed99, "f5195a7a1b912384d6128204692aed99.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_1f7dd40ec4c73ade7aff3833bdad3133, "1f7dd40ec4c73ade7aff3833bdad3133.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_7c16795302bec96766783c44766a0c52, "7c16795302bec96766783c44766a0c52.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_f259fe707b1b892d47cf26d8f5dca554, "f259fe707b1b892d47cf26d8f5dca554.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_6c75b409a0f9f8493b691c61c8149e8c, "6c75b409a0f9f8493b691c61c8149e8c.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_16a976489e075451113cf909d552cfd8, "16a976489e075451113cf909d552cfd8.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_604a63d6e85f610166b01f00fc9d3cd5, "604a63d6e85f610166b01f00fc9d3cd5.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_ba245c287d7dec84d32c0ae5a174aa05, "ba245c287d7dec84d32c0ae5a174aa05.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_cd6ce5e32a79898101d7b643a576e58d, "cd6ce5e32a79898101d7b643a576e58d.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_f96e0cb7d9c97aeaea4d2d274b5d2fa4, "f96e0cb7d9c97aeaea4d2d274b5d2fa4.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_4425bb041fe209dc33d82b47c83301bb, "4425bb041fe209dc33d82b47c83301bb.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_2420366f8fd217c8e827641790ec23b6, "2420366f8fd217c8e827641790ec23b6.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_b78d10cfa7915bd058fdf87abc04c789, "b78d10cfa7915bd058fdf87abc04c789.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_a366274f874291d3edeba90f1c38196f, "a366274f874291d3edeba90f1c38196f.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_7846d55c25cfa01c3e3c3fbb90a9dc52, "7846d55c25cfa01c3e3c3fbb90a9dc52.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_b6f00c37ae6003cd1623914414d86c3d, "b6f00c37ae6003cd1623914414d86c3d.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_2a12ad173672682d004048fa65e787d8, "2a12ad173672682d004048fa65e787d8.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_eb3244aa18ab3b4a401de45b9e51425f, "eb3244aa18ab3b4a401de45b9e51425f.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_8bea0b47f96be243fb367ca524f2edf2, "8bea0b47f96be243fb367ca524f2edf2.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_2a86e5d2a53c7475d66ff1045af230d5, "2a86e5d2a53c7475d66ff1045af230d5.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_1bfc74771ebe8ce22982c26ec17333da, "1bfc74771ebe8ce22982c26ec17333da.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_cef5259ebe3e345f1018c54b892c9531, "cef5259ebe3e345f1018c54b892c9531.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_8fb2d0f3489abf0a54d37ee06dd778e1, "8fb2d0f3489abf0a54d37ee06dd778e1.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_1b55aa3bbfead8237170ac779b77985b, "1b55aa3bbfead8237170ac779b77985b.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_92cfb4034b0c3c25507296c0a6d69bfb, "92cfb4034b0c3c25507296c0a6d69bfb.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_bcdb0075ba0a66e6d983c2105e5001bf, "bcdb0075ba0a66e6d983c2105e5001bf.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_b8c8ffc81547a237a4fb837a0dff3112, "b8c8ffc81547a237a4fb837a0dff3112.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_b9ef98eaac315c3ba5f967e6ecf7ff8d, "b9ef98eaac315c3ba5f967e6ecf7ff8d.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_dede26bc36899fd9d187ace2d5f765c0, "dede26bc36899fd9d187ace2d5f765c0.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_bc51d1bc36c14561eeba8ffd973278e6, "bc51d1bc36c14561eeba8ffd973278e6.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_cf9364cbae07e1f4c7066ea929b96e1b, "cf9364cbae07e1f4c7066ea929b96e1b.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_98094e5e66f61bc8ce96061334ac1e2d, "98094e5e66f61bc8ce96061334ac1e2d.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_d5d76169eb8ca20ca35945b652af4791, "d5d76169eb8ca20ca35945b652af4791.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_5468b7a3fc692dab4e5cc8cc96dfdbe7, "5468b7a3fc692dab4e5cc8cc96dfdbe7.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_291ab38510f4f9353c2c8d96dd7536fb, "291ab38510f4f9353c2c8d96dd7536fb.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_062286ae94fbad3cfee4bd71bf947079, "062286ae94fbad3cfee4bd71bf947079.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_d618e67a73b23725a6c3fe5a9963fef4, "d618e67a73b23725a6c3fe5a9963fef4.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_f94904f3a09a8e2eb62b0e893bd403a5, "f94904f3a09a8e2eb62b0e893bd403a5.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_b6d3fb07c969690b1a02e5c3152763b6, "b6d3fb07c969690b1a02e5c3152763b6.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_2e841ffc4668bca3460ea263f8e5c791, "2e841ffc4668bca3460ea263f8e5c791.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_7cb7ec966ab34a24a7c4d928f0f677de, "7cb7ec966ab34a24a7c4d928f0f677de.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_e5acde1e3a86c6a7c9646ed1e9989038, "e5acde1e3a86c6a7c9646ed1e9989038.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_d12abf3a58c56a6aa2772d618bb7aab6, "d12abf3a58c56a6aa2772d618bb7aab6.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_7ee40ca2c52f1760d6ae0b02a2a29db2, "7ee40ca2c52f1760d6ae0b02a2a29db2.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_fbfe1196a2ec0b8b185d154220677995, "fbfe1196a2ec0b8b185d154220677995.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_9270fd8430fd4fec7576f571ed723de6, "9270fd8430fd4fec7576f571ed723de6.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_745e25a85ec598a719c35a508a86bd98, "745e25a85ec598a719c35a508a86bd98.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_6198a8182a40c78945cf1bc9c70ff2af, "6198a8182a40c78945cf1bc9c70ff2af.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_b571f35d3fb17e1b78f3e2d557f6df6d, "b571f35d3fb17e1b78f3e2d557f6df6d.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_cfdca3bf9376b7762a22f2a17b56d8b2, "cfdca3bf9376b7762a22f2a17b56d8b2.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_afd0fb8898028ddc398e38b9cb5d7b2c, "afd0fb8898028ddc398e38b9cb5d7b2c.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_f56e7083b78f24dd859e677331d9e307, "f56e7083b78f24dd859e677331d9e307.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_649572e5988f74201c0ffe02c8b66bda, "649572e5988f74201c0ffe02c8b66bda.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_ab51a545678d62fafe8135d41369f031, "ab51a545678d62fafe8135d41369f031.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_e2d7d00e041a7c69eb2199f4e5df66f1, "e2d7d00e041a7c69eb2199f4e5df66f1.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_41263b085f57c97106105ae78c5254bb, "41263b085f57c97106105ae78c5254bb.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_716cf5348b924dba1b194029bd3364d1, "716cf5348b924dba1b194029bd3364d1.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_777035fec366c50b2c97fc1de7ffd351, "777035fec366c50b2c97fc1de7ffd351.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_ec4d1c5652e98c31ff4d29ea807f7b18, "ec4d1c5652e98c31ff4d29ea807f7b18.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_8f738bc134f92db26ece792c4a580076, "8f738bc134f92db26ece792c4a580076.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_a17c95e3f2165c5dc00862609bb49b4c, "a17c95e3f2165c5dc00862609bb49b4c.mp3", voice);
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_cc03e121182fc2a50934e5d8a00cd7b6, "cc03e121182fc2a50934e5d8a00cd7b6.mp3", voice);
        // Last of the 132 copies; when it returns, startFor ends and so does the background
        // thread.
        FileUtil.copyFilesFromRaw(ApplicationContext.context, R.raw.voice_3ade86976b4a466a905a42d22f5a8f27, "3ade86976b4a466a905a42d22f5a8f27.mp3", voice);
    }


    /**
     * 字符数组，0-9、A-F
     */
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    /**
     * 把字节数组转换成16进制字符串
     *
     * @param bytes 字节数组
     * @return 字节数组转换后的16进制字符串
     */
    public String printHexBinary(byte[] bytes) {
        // Capacity is exactly two characters per byte, for example 32 for a 16-byte MD5 digest, so
        // the builder never has to grow; an empty array yields an empty string, and a null array
        // throws NullPointerException at bytes.length.
        StringBuilder r = new StringBuilder(bytes.length * 2);
        // Each byte becomes its high nibble then its low nibble, so byte order is kept and every
        // byte gives exactly two characters, leading zero included: byte 0x05 gives 05, not 5.
        for (byte b : bytes) {
            // b >> 4 会按符号位扩展，需要 & 0xF 只取低 4 位
            r.append(hexCode[(b >> 4) & 0xF]);
            // Worked example for byte 0x2A (42): 42 >> 4 is 2, giving '2', and 42 & 0xF is 10,
            // giving 'A', so the pair is 2A; for byte -1, both (-1 >> 4) & 0xF and -1 & 0xF are
            // 15, giving FF.
            r.append(hexCode[(b & 0xF)]);
        }
        // Letters come from hexCode, so the result uses only 0-9 and uppercase A-F.
        return r.toString();
    }

    /**
     * MD5加密并转换为16进制格式
     *
     * @param text 待加密的字符串
     * @return 16进制格式的加密后的字符串
     * @throws NoSuchAlgorithmException 找不到 MD5 算法的异常
     */
    public String md5(String text) throws NoSuchAlgorithmException {


        // 返回MD5加密的字节数组(16字节，128位)
        byte[] secretBytes = MessageDigest.getInstance("MD5").digest(
                text.getBytes());


        // 把字节数组转换为16进制的字符串
        String md5code = printHexBinary(secretBytes);

        // The result is always 32 uppercase hex characters because an MD5 digest is 16 bytes.
        // text.getBytes() uses the platform default charset, so the same text maps to the same
        // name only while that charset stays the same, and a null text throws NullPointerException
        // before any hashing.
        return md5code;
    }




    /**
     * Plays a stored clip chosen by the MD5 of voiceText rather than producing speech: for any
     * input the path is voice, then /语音包/, then 32 uppercase hex characters and .mp3. This method
     * does not check that a file exists at that path; it leaves what setDataSource reports to
     * playVoice.
     */
    public void startSynthesizer(String voiceText) {
        try {
            // Equal texts always give the same path, so the hash works as a lookup key; any change
            // in the text, even a space or a letter's case, gives a different hash and a different
            // file name.
            String path = VoiceManager.voice + "/语音包/" + md5(voiceText) + ".mp3";
            // Runs on the caller's thread; only the loading of the clip is asynchronous, through
            // prepareAsync inside playVoice.
            playVoice(path);
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected to run;
            // if it does, the trace is printed, nothing plays and the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * Uses stop, not MediaPlayer.pause, so the clip cannot be resumed; the player leaves the
     * stopped state only through the reset that playVoice performs before the next source.
     */
    public void pause() {
        // isPlaying is false while idle, preparing, prepared, paused or completed, so in those
        // states this does nothing; a clip still preparing is not stopped, and its prepared
        // listener can still start it after this returns.
        if (mMediaPlayer.isPlaying()) {
            // Leaves the player stopped with isPlaying false, so the next playVoice call takes its
            // reset branch.
            mMediaPlayer.stop();
        }
    }

    /**
     * Stopping and starting both go through this method: if a clip is playing, the call only stops
     * it and path is ignored, so a second request while playing turns playback off instead of
     * switching clips; otherwise the player is reset, pointed at path and prepared.
     */
    private void playVoice(String path) {
        // Below, reset must stay before setDataSource, because setDataSource is only allowed from
        // the idle state and the player may be stopped, prepared or completed from an earlier
        // clip. prepareAsync returns at once and the prepared listener calls start when loading
        // ends; the completion listener does nothing, so a finished clip stays in the completed
        // state until the next reset.
        try {
            // isPlaying is the only state check, so a player still preparing an earlier clip goes
            // to the reset branch, which drops that earlier request in favour of this one.
            if (mMediaPlayer.isPlaying()) {
                //暂停播放
                mMediaPlayer.stop();
            } else {
                //初始化
                mMediaPlayer.reset();
                //设置播放路径
                mMediaPlayer.setDataSource(path);
                //预加载
                mMediaPlayer.prepareAsync();
                //设置预加载监听
                mMediaPlayer.setOnPreparedListener(mp -> mp.start());
                //设置播放结束监听
                mMediaPlayer.setOnCompletionListener(mp -> {

                });
            }

        } catch (IOException e) {
            // Catches the IOException that setDataSource can throw, for example for a path that
            // cannot be opened; the trace is printed and no clip plays, and the next call's reset
            // returns the player to idle before trying again.
            e.printStackTrace();
        }
    }
}
