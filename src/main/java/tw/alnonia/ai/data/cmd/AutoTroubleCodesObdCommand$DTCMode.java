package tw.alnonia.ai.data.cmd;
