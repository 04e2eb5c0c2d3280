/*
 * Shows a fixed agreement text about in-car audio recording and how that audio is stored, used and
 * shared, in a screen with a title bar. getLayoutId supplies the layout, initTitleBar sets the
 * title, and init fills the bound text view through showContent; nothing is fetched, and the retry
 * hook has an empty body.
 */
package com.obvifen.hitching.personal;

import android.widget.TextView;

import butterknife.BindView;

import com.obvifen.hitching.R;
import com.obvifen.hitching.base.BaseTitleActivity;

public class RecordingProtocolAty extends BaseTitleActivity {
    /**
     * Bound from R.id.tv_content; it must be bound before init runs, because showContent writes to
     * it with no null check.
     */
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_recording_protocol;
    }

    @Override
    protected void initTitleBar() {
        titleBar.setTitle("录音信息收集及隐私保护协议");
    }

    @Override
    protected void onRetryOnclick() {

    }

    @Override
    protected void init() {
        showContent();
    }

    /**
     * Builds the whole agreement as one concatenated literal: each clause ends with a newline and
     * a tab follows each clause number, so the TextView shows one clause per line.
     */
    private void showContent() {
        tv_content.setText("为提升顺道儿产品安全能力、更好地处理顺道儿平台的司乘纠纷，顺道儿上线录音功能。本协议将向您说明顺道儿平台收集使用录音信息的情况，请您务必认真阅读本协议，在确认充分了解后慎重决定是否同意本协议。您点击同意后，本协议生效，对您及顺道儿平台均具有法律约束力。\n" +
                "1.\t您同意本协议后，使用顺道儿顺风车平台或顺道儿其他上线录音功能的服务时，顺道儿将通过软件或硬件设备录取您后续全部行程中的车内环境声音信息（包括您及车上人员交谈或肢体动作产生的声音），且后续行程不再做单独提示。受技术条件影响，顺道儿平台各项服务在不同城市上线录音功能的时间不同，具体以顺道儿平台显示的录音状态为准。\n" +
                "2.\t录音将通过顺道儿车主APP、顺道儿代驾司机APP或其他具备录音功能的软件或硬件进行。录音仅在车主、乘客或代驾服务人员均同意的情况下开启。如乘客使用的顺道儿出行APP版本未及时更新，无法对录音进行授权，则录音不开启。在“拼车”场景下，在获得车主及部分乘客用户同意后，录音将开启。\n" +
                "3.\t录音起始时间\n" +
                "3.1\t顺道儿顺风车录音自订单行程开始时起（预约订单自车主到达乘客起点时起），至行程结束后适当时间停止（具体以顺道儿车主APP显示的录音状态为准）。乘客自进入车辆后至离开车辆时，将同时被采集录音信息。\n" +
                "4.\t为保障用户的隐私，录音将实时上传至顺道儿服务器，用户无法自行下载、调取或播放录音。\n" +
                "5.\t录音信息将用于以下明确列明的使用场景：\n" +
                "a.\t在征得乘客同意的情况下，作为平台处理用户纠纷的依据。\n" +
                "b.\t为维护用户人身安全等重大合法利益，或情况紧急又很难得到用户同意的。\n" +
                "c.\t用于抽查检测用户是否存在违反平台用户规则的行为。\n" +
                "d.\t用于系统分析，设计、开发、应用保护用户安全的辅助工具或产品。\n" +
                "6.\t顺道儿平台将严格保护用户个人信息安全，除以下情况外，我们不会向其他人共享您的录音信息： \n" +
                "a.相关机关依据法定程序调取。\n" +
                "b.用户持法律文件依法调取。\n" +
                "7.\t录音保存期限为7日。如遇差评、投诉、尚未处理完毕的纠纷等，平台将适当延长录音保存期限。\n" +
                "8.\t用户使用的手机等硬件设备故障、网络状态不稳定、APP版本过旧以及不可抗力等因素均可能导致录音失败，您对此表示理解，如遇此类问题，顺道儿平台不需承担责任。\n" +
                "9.\t顺道儿平台将严格按照本协议约定收集使用用户录音信息。本协议对相关内容未作明确约定的，以顺道儿平台《个人信息保护及隐私政策》约定为准。\n");
    }
}
